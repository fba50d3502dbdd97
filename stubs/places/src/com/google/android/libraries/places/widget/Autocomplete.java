// Stand-in for com.google.android.libraries.places.widget.Autocomplete (Places SDK): builds the
// intent of the place autocomplete screen, carrying the request. No such screen is in this build.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    private Autocomplete() {
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String initialQuery;
        private TypeFilter typeFilter;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setInitialQuery(String initialQuery) {
            this.initialQuery = initialQuery;
            return this;
        }

        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        /**
         * Does not check Places.isInitialized(), while the SDK's build throws
         * IllegalStateException when Places has not been initialised.
         */
        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            Intent intent = new Intent("com.google.android.libraries.places.widget.AUTOCOMPLETE")
                    .setPackage(context.getPackageName());
            intent.putExtra("mode", mode.name());
            intent.putStringArrayListExtra("fields", fieldNames);
            intent.putExtra("initial_query", initialQuery);
            if (typeFilter != null) {
                intent.putExtra("type_filter", typeFilter.name());
            }
            return intent;
        }
    }
}
