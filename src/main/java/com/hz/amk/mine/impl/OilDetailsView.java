/*
 * A single no-argument callback that signals an oil card was deleted.
 */
package com.hz.amk.mine.impl;

public interface OilDetailsView {
    void onDeleteOilCard();
}
