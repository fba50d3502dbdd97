// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK): the field names
// an autocomplete request asks for.
package com.google.android.libraries.places.api.model;

public abstract class Place {

    public enum Field {
        ID,
        NAME,
        ADDRESS,
        LAT_LNG
    }
}
