/*
 * Application subclass that creates this brand's properties and calls setBrand before
 * super.onCreate, so the brand is already set when the base class's onCreate runs.
 */
package com.ce.android.brand.thebiggchill;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.util.brand.IBrandProperties;

public class TheBiggChillApplication extends IncentivioAplication {
    private IBrandProperties brandProperties = null;

    @Override
    public void onCreate() {
        brandProperties = new TheBiggChillProperties();
        setBrand(brandProperties);
        super.onCreate();
    }
}
