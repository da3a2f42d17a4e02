// Stand-in for the maker's ad SDK (com.sydetec.ad): an ad request description handed to plugins.
package com.sydetec.ad;

public interface Ad {
}
