package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records kept in memory by the stand-in server ({@link AppServer}). Field names are the JSON keys
 * the app's models read; transient fields stay on the server (they are read from seed.json but
 * never written to an answer).
 */
final class Data {

    private Data() {
    }

    /** A registered user; inviterId is the user's own invite code. */
    static class User {
        String id, phone, inviterId, headimg, sex, birthday, registerDateStr2, qrcode;
        double accountBalance;
        transient String password, pwdHash, token, invitedBy, channel;
        transient long registerTime;
    }

    /** A fuel card; the money fields are filled from the card's paid orders on each read. */
    static class Card {
        String id, name, oilType, oliCardNo, phone;
        double money, surplusAdd, ydzMoney, sjdzMoney, waitMoney;
        transient String userId;
    }

    static class Address {
        String id, name, phone, address, isDefault;
        transient String userId;
    }

    /** status "0" unused, "1" used, "2" expired; redType "0" package, "1" instant, "2" any. */
    static class Coupon {
        String id, title, redType, goodsName, status;
        double money, minAmount;
        long overTimeStr;
        transient String userId, goodsId, reservedBy;
        transient int days;
    }

    /** Fuel-card goods: goodsType "1" instant top-up, "0" monthly package. */
    static class Goods {
        String id, goodsName, goodsImg, discount, activityDiscount, cycle, val, prices, discountMoney, goodsType, label,
                endDate;
        int adviceMoney1;
    }

    static class PhoneGoods {
        String id, label, valStr, realPrice;
    }

    /** Mall goods: goodsType "1" physical (needs an address), "0" virtual; free = a free fuel card. */
    static class MallGoods {
        String id, goodsName, goodsTitle, img, viewpic, goodsType, category, categoryStr, introcture, mess;
        double prices, money, freight;
        int stock;
        transient String productBrand;
        transient boolean home, free;
        transient List<KeyName> skus = new ArrayList<>();
    }

    static class KeyName {
        String id, name;
    }

    static class KeyValue {
        String keystr, valuestr;
    }

    /** A fuel-card order; orderStatus "0" unpaid, "2" paid, "3" expired. */
    static class Order {
        String id, orderNo, goodsName, goodsType, cardNo, discount, activityDiscount, cycel, payType, orderStatus,
                oilStatus, createDateStr, payDateStr;
        double prices, amt, redpackageAmt, orderMoney, balancePayment, payableMoney;
        long sysTime, createTime;
        transient String userId, cardId, goodsId, redpackageId;
        transient long payTime;
    }

    /** A phone top-up order. */
    static class PhoneOrder {
        String id, orderNo, phone, goodsId, goodsName, orderStatus, payType, createDateStr, payDateStr;
        double money;
        long createTime;
        transient String userId;
        transient long payTime;
    }

    /** A mall order; status "0" unpaid, "2" paid, "3" expired; sendStatus "0" to ship, "1" shipped, "2" done. */
    static class MallOrder {
        String id, orderno, goodsId, goodsName, goodsType, img, money, num, status, sendStatus, createDateStr,
                payDateStr, wltype, wltypeStr, postid, addressName, addressPhone, address, remark, skuId, skuName;
        long sysTime, createTime;
        transient String userId;
        transient long payTime;
        transient boolean free;
    }

    static class Message {
        String id, title, content, createDateStr, messStatus;
        transient String userId;
        transient long time;
    }

    /** A news item or a notice. */
    static class Article {
        String id, title, content, createDateStr;
    }

    /** An activity (activities centre and the welfare banner); overSign follows endTime (epoch seconds). */
    static class Activity {
        String id, wondefulImg, overSign, title, endTime, type, goodsId, url, shareUrl, shareTitle, shareSonTitle,
                shareImg;
    }

    /** A home banner (bannerImg) or a mall banner (goodsImg). */
    static class Banner {
        String bannerImg, goodsImg, type, goodsId, title, url, shareUrl, shareTitle, shareSonTitle, shareImg;
    }

    /** The splash ad (openImg) or the home pop-up (appImg). */
    static class Ad {
        String openImg, appImg, title, url;
    }

    static class OilPrice {
        String city, h0, h92, h95, h98;
    }

    /** A prepaid recharge card exchanged once into the balance. */
    static class RechargeCard {
        String cardno, useDateStr, timeStr;
        double money;
        transient String password, usedBy;
        transient long useTime;
    }

    static class App {
        String version, minVersion, updateSign, url, msg;
    }

    /** A web page under /hykweb/, picked when the path contains match. */
    static class Page {
        String match, title, body;
    }

    static class Feedback {
        String userId, content, imgUrl;
        long time;
    }

    /** A recent purchase shown on the home marquee before real ones exist. */
    static class Loop {
        String userPhone, goodsId;
    }

    /** The whole state; seed.json has the same shape. */
    static class Seed {
        List<User> users = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<Coupon> welcomeCoupons = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<PhoneGoods> phoneGoods = new ArrayList<>();
        Map<String, String> phoneAreas = new LinkedHashMap<>();
        List<MallGoods> mallGoods = new ArrayList<>();
        List<KeyValue> mallTypes = new ArrayList<>();
        List<KeyValue> mallLabels = new ArrayList<>();
        List<Banner> homeBanners = new ArrayList<>();
        List<Banner> mallBanners = new ArrayList<>();
        List<String> freeRules = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Article> news = new ArrayList<>();
        List<Article> notices = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        List<OilPrice> oilPrices = new ArrayList<>();
        List<RechargeCard> rechargeCards = new ArrayList<>();
        List<Loop> loops = new ArrayList<>();
        List<Page> pages = new ArrayList<>();
        Ad welcomeAd, popAd;
        App app;
        double qrPayAbove;
        List<Order> orders = new ArrayList<>();
        List<PhoneOrder> phoneOrders = new ArrayList<>();
        List<MallOrder> mallOrders = new ArrayList<>();
        List<Feedback> feedback = new ArrayList<>();
    }
}
