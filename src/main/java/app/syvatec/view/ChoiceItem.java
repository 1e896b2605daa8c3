package app.syvatec.view;

/**
 * A completion choice: typing matches its name, its description is shown beside it.
 */
public class ChoiceItem {
    private final String name;
    private final String description;
    private final Object value;

    /**
     * None of the three is checked for null.
     */
    public ChoiceItem(String name, String description, Object value) {
        this.name = name;
        this.description = description;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Object getValue() {
        return value;
    }
}
