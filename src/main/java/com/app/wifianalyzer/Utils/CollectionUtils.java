/*
 * Offers one null-safe test that treats a missing collection as empty.
 */
package com.app.wifianalyzer.Utils;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection collection){
        return collection == null || collection.isEmpty();
    }
}
