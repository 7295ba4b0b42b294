/*
 * Carries the one game_area string that CallRechargePresenter.queryTelephone hands to the view
 * with the queried number.
 */
package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

public class PhoneAreaModel extends BaseModel {
    private String game_area;

    public String getGame_area() {
        return game_area;
    }

    public void setGame_area(String game_area) {
        this.game_area = game_area;
    }
}
