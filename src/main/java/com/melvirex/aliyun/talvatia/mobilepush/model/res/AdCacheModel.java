/*
 * Holds a private list of QueryAdvertRes that starts empty, with only a no-argument constructor.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.util.ArrayList;
import java.util.List;

public class AdCacheModel {
    private List<QueryAdvertRes> adList = new ArrayList<>();
    public AdCacheModel() {
    }
}
