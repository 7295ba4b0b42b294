package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

/**
 * Balance payment result: code 201 = paid.
 */
public class LianLianPayModel extends BaseModel {
}
