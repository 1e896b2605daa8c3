/*
 * Key strokes for content assist; ACTIVATION_KEY refers to the same KeyStroke object as
 * DEFAULT_TRIGGER.
 */
package app.syvatec.view;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class ContentAssistKeys {
    /** Ctrl+Space. */
    public static final KeyStroke DEFAULT_TRIGGER = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, InputEvent.CTRL_DOWN_MASK);
    public static final KeyStroke ACTIVATION_KEY = DEFAULT_TRIGGER;
}
