// Stand-in for google-api-services-plus (refused by the registry; the Google+ API is shut down): every people lookup fails.
package com.google.api.services.plus;

import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.plus.model.Person;

import java.io.IOException;

public class Plus {
    private Plus() {
    }

    public People people() {
        return new People();
    }

    public static final class Builder {
        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer initializer) {
        }

        public Builder setApplicationName(String applicationName) {
            return this;
        }

        public Plus build() {
            return new Plus();
        }
    }

    public class People {
        public Get get(String userId) {
            return new Get();
        }

        public class Get {
            public Get setKey(String key) {
                return this;
            }

            public Person execute() throws IOException {
                // Throws at once without sending any request, whereas the real call sends an HTTP
                // request and throws only on a failed response.
                throw new IOException("Google+ people lookup is not available");
            }
        }
    }
}
