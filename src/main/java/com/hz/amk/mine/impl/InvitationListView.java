/*
 * A single callback that hands an invitation list model to its implementer.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.InvitationListModel;

public interface InvitationListView {
    void onGetInvitationList(InvitationListModel model);
}
