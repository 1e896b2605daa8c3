/*
 * The ways a choice may complete its range; REPLACE is the only one.
 */
package app.syvatec.view;

public enum CompletionStyle {
    REPLACE
}
