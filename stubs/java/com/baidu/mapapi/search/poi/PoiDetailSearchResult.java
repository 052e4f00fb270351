// Stand-in for the Baidu search SDK's PoiDetailSearchResult: plain stand-in (the app only names it in listener methods).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
