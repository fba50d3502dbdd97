/*
 * A getter and setter pair through which the brand's properties are stored and read.
 */
package com.ce.android.base.app.util.brand;

/**
 * Holder of the brand's properties: the Application implements it, a brand's Application sets its
 * properties before startup reads them.
 */
public interface IBrand {

    IBrandProperties getBrand();

    void setBrand(IBrandProperties brandProperties);
}
