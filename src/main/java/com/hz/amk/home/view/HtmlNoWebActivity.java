package com.hz.amk.home.view;

/**
 * 网页（公告、物流信息），与 HtmlWebActivity 相同：标题取 "title"，地址取 "htmlUrl"
 */
public class HtmlNoWebActivity extends HtmlWebActivity {
}
