package app.model;

import java.io.Serializable;

/**
 * One of a vessel's scheduled dates. No screen reads its fields.
 */
public class ScheduledDate implements Serializable {
}
