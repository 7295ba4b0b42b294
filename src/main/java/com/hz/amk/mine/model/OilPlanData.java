package com.hz.amk.mine.model;

/**
 * One entry of an oil plan.
 */
public class OilPlanData {
}
