package app.model;

import s6.a_2;
import s6.c_2;

/**
 * Equality and hashing use only the id, so two users with the same id are equal whatever their
 * names, email or status.
 */
public class User {


    @c_2("email")
    @a_2
    private String email;
    @c_2("first_name")
    @a_2
    private String firstName;
    @c_2("id")
    @a_2
    private Integer id;
    @c_2("image")
    @a_2
    private String image;
    @c_2("is_primary_contact")
    @a_2
    private Boolean primaryContact;
    @c_2("last_name")
    @a_2
    private String lastName;
    @c_2("name")
    @a_2
    private String name;
    @c_2("status")
    @a_2
    private AccountStatus status;
    @c_2("uid")
    @a_2
    private String uid;
    @c_2("work_profile")
    @a_2
    private NamedItem workProfile;
    @c_2(value = "user_group")
    @a_2
    private NamedCode userGroup;
    @c_2("account_type")
    @a_2
    private CodeNameItem accountType;
    /**
     * rating is a primitive float, so it is 0.0 unless assigned and never null, unlike the boxed
     * fields above it.
     */
    @c_2("rating")
    @a_2
    private float rating;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Boolean getPrimaryContact() {
        return primaryContact;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public AccountStatus getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public NamedItem getWorkProfile() {
        return workProfile;
    }

    @Override
    public boolean equals(Object o) {
        // A missing id is stored back as 0 on both sides before comparing
        if ( id == null )
            id = 0;
        User u = ((User) o);
        if ( u.id == null )
            u.id = 0;
        return (id.equals(u.id));
    }

    /**
     * A null id hashes to 0, matching equals, which treats null as 0. A user with no id and one
     * with id 0 therefore collide and compare equal.
     */
    @Override
    public int hashCode() {
        return ((id == null) ? 0 : id);
    }
}
