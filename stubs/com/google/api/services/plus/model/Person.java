// Stand-in for google-api-services-plus Person (refused by the registry): no lookup ever returns one.
package com.google.api.services.plus.model;

import java.util.List;

public class Person {
    public List<Emails> getEmails() {
        return null;
    }

    public static final class Emails {
        public String getValue() {
            return null;
        }
    }
}
