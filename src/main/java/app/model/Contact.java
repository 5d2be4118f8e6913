package app.model;

/** One row of the contacts list: a display name and one phone number. */
public class Contact {
    public String name;
    public String number;
}
