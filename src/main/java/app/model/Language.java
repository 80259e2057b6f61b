package app.model;

import java.io.Serializable;

/**
 * The language of a user's profile. No screen reads its fields.
 */
public class Language implements Serializable {
}
