/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry). Only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

/** The refresh container as its listeners see it. */
public interface RefreshLayout {
    /** Ends a load-more; success says whether it found data. */
    RefreshLayout finishLoadMore(boolean success);
}
