package app.model;

import java.io.Serializable;
import s6.a_2;
import s6.c_2;

/**
 * Serializable contact details held as plain strings, and any of them may be null.
 */
public class ContactPerson implements Serializable {
    @c_2(value = "email")
    @a_2
    private String email;
    @c_2(value = "name")
    @a_2
    private String name;
    @c_2(value = "phone_number")
    @a_2
    private String phoneNumber;
    
}
