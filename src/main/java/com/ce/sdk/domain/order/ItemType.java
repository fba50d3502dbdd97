/*
 * One constant, ITEM; renaming it changes the value requests carry.
 */
package com.ce.sdk.domain.order;

/**
 * Kind of an order line; sent by name in add and update item requests.
 */
public enum ItemType {
    ITEM
}
