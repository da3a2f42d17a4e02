package com.sydetec.caller.sdk.model;

/**
 * A contact found for a phone number.
 */
public class ContactRecord {
    public long contactId;
    public String name;
    public String number;
}
