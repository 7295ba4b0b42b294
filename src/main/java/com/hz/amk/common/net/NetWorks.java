/*
 * Sends every server request of the app as a Retrofit POST and delivers the parsed JSON answer to
 * a MyObserver on the Android main thread. One lazily built singleton holds a Retrofit proxy of
 * the private Api interface. Each public method asks that proxy for an Observable and passes it,
 * with the caller's observer, to call, which sets the threads and subscribes. All but one endpoint
 * post the caller's map as a form body; updateMyPic sends multipart parts instead. The base
 * address is read from ServiceConfig only once, when the singleton is first built.
 */
package com.hz.amk.common.net;

import android.content.Context;

import com.hz.amk.common.ServiceConfig;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.find.model.ActivitiesCenterModel;
import com.hz.amk.find.model.FindModel;
import com.hz.amk.find.model.NewsModel;
import com.hz.amk.find.model.OilPriceModel;
import com.hz.amk.home.model.CallRechargeModel;
import com.hz.amk.home.model.DialogOilPlanTime;
import com.hz.amk.home.model.HomeAppPop;
import com.hz.amk.home.model.HomeBannerModel;
import com.hz.amk.home.model.HomeLoopModel;
import com.hz.amk.home.model.HomeMallModel;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.home.model.LianLianPayModel;
import com.hz.amk.home.model.PayQrCodeModel;
import com.hz.amk.home.model.PhoneAreaModel;
import com.hz.amk.home.model.RechargeOrderModel;
import com.hz.amk.login.model.LoginModel;
import com.hz.amk.login.model.WelcomeModel;
import com.hz.amk.mall.model.FreeReceiveOilModel;
import com.hz.amk.mall.model.MallBannerModel;
import com.hz.amk.mall.model.MallDetailsModel;
import com.hz.amk.mall.model.MallGvLabelModel;
import com.hz.amk.mall.model.MallGvModel;
import com.hz.amk.mall.model.MallOneAddress;
import com.hz.amk.mall.model.MallOrderCheckStandModel;
import com.hz.amk.mall.model.MallOrderModel;
import com.hz.amk.mall.model.MallTypeModel;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;
import com.hz.amk.mine.model.AddressListModel;
import com.hz.amk.mine.model.AppSettingModel;
import com.hz.amk.mine.model.BalanceRecordModel;
import com.hz.amk.mine.model.CouponsListModel;
import com.hz.amk.mine.model.MallOrderListModel;
import com.hz.amk.mine.model.MessageCenterModel;
import com.hz.amk.mine.model.MessageListModel;
import com.hz.amk.mine.model.MessageNewModel;
import com.hz.amk.mine.model.MineBillModel;
import com.hz.amk.mine.model.MineInfoModel;
import com.hz.amk.mine.model.MineModel;
import com.hz.amk.mine.model.NoticeModel;
import com.hz.amk.mine.model.OrderDetailsModel;
import com.hz.amk.mine.model.OrderListModel;
import com.hz.amk.mine.model.SuggestModel;
import com.hz.amk.mine.model.UpdateMyPicModel;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * All calls to the app's server. Each one posts its map as a form to
 * {@code ServiceConfig.getRootUrl() + "/hykweb/app/<method name>"} and hands the parsed answer to the
 * observer on the main thread.
 */
public class NetWorks {

    /**
     * Set once, under the class lock in getInstance, and then shared by all callers.
     */
    private static NetWorks instance;

    /**
     * Retrofit-generated proxy; each of its methods builds a fresh, cold Observable, so nothing is
     * sent until call subscribes.
     */
    private final Api api;

    /**
     * Private so that getInstance is the only way in, which keeps one OkHttpClient and its
     * connection pool for the whole app.
     */
    private NetWorks() {
        // Retrofit rejects a base URL that does not end in "/", hence the appended slash. The Api
        // paths have no leading slash, so they resolve under it: root "<root>" plus
        // "hykweb/app/goLogin" gives "<root>/hykweb/app/goLogin". Gson turns each JSON body into
        // the declared model type, and the RxJava2 factory lets Api methods return Observable.
        api = new Retrofit.Builder()
                .baseUrl(ServiceConfig.getRootUrl() + "/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized so that two threads calling at once cannot build two instances. The root URL is
     * captured on the first call, so a later change in ServiceConfig is not seen.
     */
    public static synchronized NetWorks getInstance() {
        if (instance == null) {
            instance = new NetWorks();
        }
        return instance;
    }

    /**
     * The adapter made by create() runs the HTTP call synchronously on the subscribing thread, so
     * subscribeOn(io) moves that blocking call onto an I/O thread. observeOn(mainThread) brings
     * onNext and onError back so observers can touch views. Network failures, non-2xx replies (as
     * HttpException) and JSON that Gson cannot map all arrive through onError; a success gives one
     * onNext followed by onComplete.
     */
    private static <T> void call(Observable<T> observable, MyObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Like every method below, this only hands a new Observable to call. The map is read when the
     * request is built on the I/O thread, so the caller should not change it after the call.
     */
    public void checkPhone(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.checkPhone(map), observer); }
    /**
     * Answers with BaseModel, like checkPhone and checkPhoneCode; Gson fills only the fields
     * BaseModel declares and ignores other JSON members.
     */
    public void getRegisterCode(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getRegisterCode(map), observer); }
    public void checkPhoneCode(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.checkPhoneCode(map), observer); }
    /**
     * Shares LoginModel with goLogin, so one observer class can process both a registration answer
     * and a login answer.
     */
    public void getRegister(Context context, Map<String, String> map, MyObserver<LoginModel> observer) { call(api.getRegister(map), observer); }
    /**
     * A single LoginModel comes back per call, then onComplete; if the reply cannot be read,
     * onError replaces both.
     */
    public void goLogin(Context context, Map<String, String> map, MyObserver<LoginModel> observer) { call(api.goLogin(map), observer); }
    public void getSetLoginPwd(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getSetLoginPwd(map), observer); }
    public void getWelcomeOpenImg(Context context, Map<String, String> map, MyObserver<WelcomeModel> observer) { call(api.getWelcomeOpenImg(map), observer); }
    /**
     * HomeBannerModel, HomeLoopModel and HomeAppPop each belong to one call only, so their
     * observers are not interchangeable.
     */
    public void getHomeBanner(Context context, Map<String, String> map, MyObserver<HomeBannerModel> observer) { call(api.getHomeBanner(map), observer); }
    /**
     * Repeated calls each start a new HTTP request, since no result is cached here.
     */
    public void getHomeLoop(Context context, Map<String, String> map, MyObserver<HomeLoopModel> observer) { call(api.getHomeLoop(map), observer); }
    public void getHomeAppPopImg(Context context, Map<String, String> map, MyObserver<HomeAppPop> observer) { call(api.getHomeAppPopImg(map), observer); }
    /**
     * getHomeRecharge and getRechargeList both parse into HomeModel, so code handling one answer
     * can handle the other.
     */
    public void getHomeRecharge(Context context, Map<String, String> map, MyObserver<HomeModel> observer) { call(api.getHomeRecharge(map), observer); }
    /**
     * HomeMallModel is also the answer type of getMallTypeList.
     */
    public void getHomeMallList(Context context, Map<String, String> map, MyObserver<HomeMallModel> observer) { call(api.getHomeMallList(map), observer); }
    public void getRechargeList(Context context, Map<String, String> map, MyObserver<HomeModel> observer) { call(api.getRechargeList(map), observer); }
    /**
     * MineModel is the answer for getMine alone; getMineInfo answers with a different class,
     * MineInfoModel.
     */
    public void getMine(Context context, Map<String, String> map, MyObserver<MineModel> observer) { call(api.getMine(map), observer); }
    /**
     * getRecharge and getRechargePackage both answer with RechargeOrderModel.
     */
    public void getRecharge(Context context, Map<String, String> map, MyObserver<RechargeOrderModel> observer) { call(api.getRecharge(map), observer); }
    public void getRechargePackage(Context context, Map<String, String> map, MyObserver<RechargeOrderModel> observer) { call(api.getRechargePackage(map), observer); }
    /**
     * Uses the same CouponsListModel as getCouponsList.
     */
    public void getUseCoupons(Context context, Map<String, String> map, MyObserver<CouponsListModel> observer) { call(api.getUseCoupons(map), observer); }
    /**
     * The answer type is DialogOilPlanTime, and the observer's type argument must match it
     * exactly, because call ties both to one T; a mismatch does not compile.
     */
    public void getOilPlanTime(Context context, Map<String, String> map, MyObserver<DialogOilPlanTime> observer) { call(api.getOilPlanTime(map), observer); }
    public void getOrderDetails(Context context, Map<String, String> map, MyObserver<OrderDetailsModel> observer) { call(api.getOrderDetails(map), observer); }
    /**
     * PayQrCodeModel answer, delivered on the main thread where views may be updated directly.
     */
    public void getPayQrCode(Context context, Map<String, String> map, MyObserver<PayQrCodeModel> observer) { call(api.getPayQrCode(map), observer); }
    /**
     * The only call whose answer is a LianLianPayModel; the other payment calls answer with
     * ZFBPayModel or WXPayModel.
     */
    public void getRechargePay(Context context, Map<String, String> map, MyObserver<LianLianPayModel> observer) { call(api.getRechargePay(map), observer); }
    /**
     * One of three calls answering with ZFBPayModel, with getOrderMobilePayZFB and
     * getMallOrderZFBPay, so a handler written for one fits all three.
     */
    public void getRechargeOilZFBPay(Context context, Map<String, String> map, MyObserver<ZFBPayModel> observer) { call(api.getRechargeOilZFBPay(map), observer); }
    /**
     * WXPayModel is likewise shared with getOrderMobilePayWx and getMallOrderWxPay.
     */
    public void getRechargeOilWXPay(Context context, Map<String, String> map, MyObserver<WXPayModel> observer) { call(api.getRechargeOilWXPay(map), observer); }
    public void getOrderMobilePayZFB(Context context, Map<String, String> map, MyObserver<ZFBPayModel> observer) { call(api.getOrderMobilePayZFB(map), observer); }
    public void getOrderMobilePayWx(Context context, Map<String, String> map, MyObserver<WXPayModel> observer) { call(api.getOrderMobilePayWx(map), observer); }
    public void getCallRecharge(Context context, Map<String, String> map, MyObserver<CallRechargeModel> observer) { call(api.getCallRecharge(map), observer); }
    public void getPhoneArea(Context context, Map<String, String> map, MyObserver<PhoneAreaModel> observer) { call(api.getPhoneArea(map), observer); }
    public void getAllNews(Context context, Map<String, String> map, MyObserver<NewsModel> observer) { call(api.getAllNews(map), observer); }
    public void getActivitiesList(Context context, Map<String, String> map, MyObserver<ActivitiesCenterModel> observer) { call(api.getActivitiesList(map), observer); }
    public void getNewNotice(Context context, Map<String, String> map, MyObserver<MessageCenterModel> observer) { call(api.getNewNotice(map), observer); }
    public void getNewMessage(Context context, Map<String, String> map, MyObserver<MessageNewModel> observer) { call(api.getNewMessage(map), observer); }
    /**
     * OilPriceModel is used by this call only.
     */
    public void getOilPrice(Context context, Map<String, String> map, MyObserver<OilPriceModel> observer) { call(api.getOilPrice(map), observer); }
    public void getFindList(Context context, Map<String, String> map, MyObserver<FindModel> observer) { call(api.getFindList(map), observer); }
    public void getNoticeList(Context context, Map<String, String> map, MyObserver<NoticeModel> observer) { call(api.getNoticeList(map), observer); }
    /**
     * MessageListModel, NoticeModel, MessageCenterModel and MessageNewModel each come from one
     * endpoint only.
     */
    public void getMessageList(Context context, Map<String, String> map, MyObserver<MessageListModel> observer) { call(api.getMessageList(map), observer); }
    /**
     * Calls typed with BaseModel, like this one, get only the fields BaseModel declares; Gson
     * ignores the rest of the JSON.
     */
    public void getUpdateMessage(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getUpdateMessage(map), observer); }
    public void getUpdateOneMessage(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getUpdateOneMessage(map), observer); }
    public void getMineInfo(Context context, Map<String, String> map, MyObserver<MineInfoModel> observer) { call(api.getMineInfo(map), observer); }
    /**
     * getUpdateMineInfo and getUpdateBirthdayMineInfo post to separate endpoints, but both answer
     * with BaseModel.
     */
    public void getUpdateMineInfo(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getUpdateMineInfo(map), observer); }
    public void getUpdateBirthdayMineInfo(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getUpdateBirthdayMineInfo(map), observer); }
    /**
     * Answers with UpdateMyPicModel, the same type as the multipart updateMyPic.
     */
    public void getMinePic(Context context, Map<String, String> map, MyObserver<UpdateMyPicModel> observer) { call(api.getMinePic(map), observer); }
    public void getMineBill(Context context, Map<String, String> map, MyObserver<MineBillModel> observer) { call(api.getMineBill(map), observer); }
    /**
     * onNext here means only an HTTP success and a body that parses as BaseModel; whether the
     * server carried out the action must be read from the model's fields.
     */
    public void getAddOilCard(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getAddOilCard(map), observer); }
    public void getDeleteOilCard(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getDeleteOilCard(map), observer); }
    /**
     * OrderListModel here and MallOrderListModel from getMallOrderList are two separate list types
     * for two endpoints.
     */
    public void getOrderList(Context context, Map<String, String> map, MyObserver<OrderListModel> observer) { call(api.getOrderList(map), observer); }
    public void getCouponsList(Context context, Map<String, String> map, MyObserver<CouponsListModel> observer) { call(api.getCouponsList(map), observer); }
    public void getBalanceExchange(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getBalanceExchange(map), observer); }
    public void getBalanceRecord(Context context, Map<String, String> map, MyObserver<BalanceRecordModel> observer) { call(api.getBalanceRecord(map), observer); }
    /**
     * The address list parses into AddressListModel, while add, modify and delete answer with
     * BaseModel.
     */
    public void getAddressList(Context context, Map<String, String> map, MyObserver<AddressListModel> observer) { call(api.getAddressList(map), observer); }
    public void getAddressAdd(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getAddressAdd(map), observer); }
    public void getAddressModify(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getAddressModify(map), observer); }
    public void getAddressDelete(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getAddressDelete(map), observer); }
    public void getMallOneAddress(Context context, Map<String, String> map, MyObserver<MallOneAddress> observer) { call(api.getMallOneAddress(map), observer); }
    /**
     * MallBannerModel answer, a separate type from HomeBannerModel.
     */
    public void getMallBanner(Context context, Map<String, String> map, MyObserver<MallBannerModel> observer) { call(api.getMallBanner(map), observer); }
    public void getMallType(Context context, Map<String, String> map, MyObserver<MallTypeModel> observer) { call(api.getMallType(map), observer); }
    public void getMallLabel(Context context, Map<String, String> map, MyObserver<MallGvLabelModel> observer) { call(api.getMallLabel(map), observer); }
    public void getMallLabelChild(Context context, Map<String, String> map, MyObserver<MallGvModel> observer) { call(api.getMallLabelChild(map), observer); }
    /**
     * Answers with HomeMallModel, shared with getHomeMallList.
     */
    public void getMallTypeList(Context context, Map<String, String> map, MyObserver<HomeMallModel> observer) { call(api.getMallTypeList(map), observer); }
    public void getMallDetails(Context context, Map<String, String> map, MyObserver<MallDetailsModel> observer) { call(api.getMallDetails(map), observer); }
    /**
     * MallOrderModel is distinct from MallOrderListModel and MallOrderCheckStandModel, each with
     * its own endpoint.
     */
    public void getMallOrder(Context context, Map<String, String> map, MyObserver<MallOrderModel> observer) { call(api.getMallOrder(map), observer); }
    public void getFreeReceiveOil(Context context, Map<String, String> map, MyObserver<FreeReceiveOilModel> observer) { call(api.getFreeReceiveOil(map), observer); }
    /**
     * MallOrderCheckStandModel is the answer type of this call only.
     */
    public void getMallOrderInfo(Context context, Map<String, String> map, MyObserver<MallOrderCheckStandModel> observer) { call(api.getMallOrderInfo(map), observer); }
    public void getMallOrderZFBPay(Context context, Map<String, String> map, MyObserver<ZFBPayModel> observer) { call(api.getMallOrderZFBPay(map), observer); }
    public void getMallOrderWxPay(Context context, Map<String, String> map, MyObserver<WXPayModel> observer) { call(api.getMallOrderWxPay(map), observer); }
    public void getMallOrderList(Context context, Map<String, String> map, MyObserver<MallOrderListModel> observer) { call(api.getMallOrderList(map), observer); }
    public void getAppVersion(Context context, Map<String, String> map, MyObserver<AppSettingModel> observer) { call(api.getAppVersion(map), observer); }
    /**
     * This posts a plain form map, not multipart, and parses into SuggestModel; file bytes are
     * sent only by updateMyPic.
     */
    public void getUpLoadImg(Context context, Map<String, String> map, MyObserver<SuggestModel> observer) { call(api.getUpLoadImg(map), observer); }
    /**
     * getSuggest answers with BaseModel, unlike the SuggestModel of getUpLoadImg.
     */
    public void getSuggest(Context context, Map<String, String> map, MyObserver<BaseModel> observer) { call(api.getSuggest(map), observer); }

    /**
     * Uploads the avatar: the image part "file" and the text parts token, AppVersion and platform.
     */
    public void updateMyPic(Context context, MultipartBody.Part file, RequestBody token, RequestBody version,
                            RequestBody platform, MyObserver<UpdateMyPicModel> observer) {
        // The caller builds all four parts; the file part, for example via
        // MultipartBody.Part.createFormData, carries the form-data name and file name that the
        // server receives.
        call(api.updateMyPic(file, token, version, platform), observer);
    }

    /**
     * Private so that only the singleton's proxy is used. Retrofit reads these annotations at
     * runtime to build each request, and the path in each annotation, not the Java method name,
     * picks the endpoint.
     */
    private interface Api {
        @FormUrlEncoded @POST("hykweb/app/checkPhone") Observable<BaseModel> checkPhone(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getRegisterCode") Observable<BaseModel> getRegisterCode(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/checkPhoneCode") Observable<BaseModel> checkPhoneCode(@FieldMap Map<String, String> map);
        /**
         * A relative path: with the base URL "<root>/" this resolves to
         * "<root>/hykweb/app/getRegister".
         */
        @FormUrlEncoded @POST("hykweb/app/getRegister") Observable<LoginModel> getRegister(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/goLogin") Observable<LoginModel> goLogin(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getSetLoginPwd") Observable<BaseModel> getSetLoginPwd(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getWelcomeOpenImg") Observable<WelcomeModel> getWelcomeOpenImg(@FieldMap Map<String, String> map);
        /**
         * The path and the Java method name match here as on every line, but only the path reaches
         * the server.
         */
        @FormUrlEncoded @POST("hykweb/app/getHomeBanner") Observable<HomeBannerModel> getHomeBanner(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getHomeLoop") Observable<HomeLoopModel> getHomeLoop(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getHomeAppPopImg") Observable<HomeAppPop> getHomeAppPopImg(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getHomeRecharge") Observable<HomeModel> getHomeRecharge(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getHomeMallList") Observable<HomeMallModel> getHomeMallList(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getRechargeList") Observable<HomeModel> getRechargeList(@FieldMap Map<String, String> map);
        /**
         * By default Gson fills MineModel's fields from JSON members of the same name.
         */
        @FormUrlEncoded @POST("hykweb/app/getMine") Observable<MineModel> getMine(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getRecharge") Observable<RechargeOrderModel> getRecharge(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getRechargePackage") Observable<RechargeOrderModel> getRechargePackage(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getUseCoupons") Observable<CouponsListModel> getUseCoupons(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getOilPlanTime") Observable<DialogOilPlanTime> getOilPlanTime(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getOrderDetails") Observable<OrderDetailsModel> getOrderDetails(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getPayQrCode") Observable<PayQrCodeModel> getPayQrCode(@FieldMap Map<String, String> map);
        /**
         * If the reply is not JSON that Gson can map to LianLianPayModel, the observer gets
         * onError instead of onNext.
         */
        @FormUrlEncoded @POST("hykweb/app/getRechargePay") Observable<LianLianPayModel> getRechargePay(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getRechargeOilZFBPay") Observable<ZFBPayModel> getRechargeOilZFBPay(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getRechargeOilWXPay") Observable<WXPayModel> getRechargeOilWXPay(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getOrderMobilePayZFB") Observable<ZFBPayModel> getOrderMobilePayZFB(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getOrderMobilePayWx") Observable<WXPayModel> getOrderMobilePayWx(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getCallRecharge") Observable<CallRechargeModel> getCallRecharge(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getPhoneArea") Observable<PhoneAreaModel> getPhoneArea(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getAllNews") Observable<NewsModel> getAllNews(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getActivitiesList") Observable<ActivitiesCenterModel> getActivitiesList(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getNewNotice") Observable<MessageCenterModel> getNewNotice(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getNewMessage") Observable<MessageNewModel> getNewMessage(@FieldMap Map<String, String> map);
        /**
         * A non-2xx reply to getOilPrice arrives as an HttpException in onError, never as an
         * OilPriceModel.
         */
        @FormUrlEncoded @POST("hykweb/app/getOilPrice") Observable<OilPriceModel> getOilPrice(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getFindList") Observable<FindModel> getFindList(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getNoticeList") Observable<NoticeModel> getNoticeList(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMessageList") Observable<MessageListModel> getMessageList(@FieldMap Map<String, String> map);
        /**
         * Like all form posts here, a map with no entries still sends a POST, just with an empty
         * form body.
         */
        @FormUrlEncoded @POST("hykweb/app/getUpdateMessage") Observable<BaseModel> getUpdateMessage(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getUpdateOneMessage") Observable<BaseModel> getUpdateOneMessage(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMineInfo") Observable<MineInfoModel> getMineInfo(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getUpdateMineInfo") Observable<BaseModel> getUpdateMineInfo(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getUpdateBirthdayMineInfo") Observable<BaseModel> getUpdateBirthdayMineInfo(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMinePic") Observable<UpdateMyPicModel> getMinePic(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMineBill") Observable<MineBillModel> getMineBill(@FieldMap Map<String, String> map);
        /**
         * No header, query or path parameter is declared, so everything the server needs, e.g. a
         * token, must travel in the map.
         */
        @FormUrlEncoded @POST("hykweb/app/getAddOilCard") Observable<BaseModel> getAddOilCard(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getDeleteOilCard") Observable<BaseModel> getDeleteOilCard(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getOrderList") Observable<OrderListModel> getOrderList(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getCouponsList") Observable<CouponsListModel> getCouponsList(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getBalanceExchange") Observable<BaseModel> getBalanceExchange(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getBalanceRecord") Observable<BalanceRecordModel> getBalanceRecord(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getAddressList") Observable<AddressListModel> getAddressList(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getAddressAdd") Observable<BaseModel> getAddressAdd(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getAddressModify") Observable<BaseModel> getAddressModify(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getAddressDelete") Observable<BaseModel> getAddressDelete(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallOneAddress") Observable<MallOneAddress> getMallOneAddress(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallBanner") Observable<MallBannerModel> getMallBanner(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallType") Observable<MallTypeModel> getMallType(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallLabel") Observable<MallGvLabelModel> getMallLabel(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallLabelChild") Observable<MallGvModel> getMallLabelChild(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallTypeList") Observable<HomeMallModel> getMallTypeList(@FieldMap Map<String, String> map);
        /**
         * Resolves to "<root>/hykweb/app/getMallDetails" because the base URL ends in "/" and this
         * path has no leading one; a leading "/" would drop any path in the root.
         */
        @FormUrlEncoded @POST("hykweb/app/getMallDetails") Observable<MallDetailsModel> getMallDetails(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallOrder") Observable<MallOrderModel> getMallOrder(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getFreeReceiveOil") Observable<FreeReceiveOilModel> getFreeReceiveOil(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallOrderInfo") Observable<MallOrderCheckStandModel> getMallOrderInfo(@FieldMap Map<String, String> map);
        /**
         * The mall payment lines post a form just as the recharge ones do; only the path and the
         * answer type differ.
         */
        @FormUrlEncoded @POST("hykweb/app/getMallOrderZFBPay") Observable<ZFBPayModel> getMallOrderZFBPay(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallOrderWxPay") Observable<WXPayModel> getMallOrderWxPay(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getMallOrderList") Observable<MallOrderListModel> getMallOrderList(@FieldMap Map<String, String> map);
        /**
         * Adding an endpoint takes a line here plus a wrapper above with the same answer type;
         * call needs no change.
         */
        @FormUrlEncoded @POST("hykweb/app/getAppVersion") Observable<AppSettingModel> getAppVersion(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getUpLoadImg") Observable<SuggestModel> getUpLoadImg(@FieldMap Map<String, String> map);
        @FormUrlEncoded @POST("hykweb/app/getSuggest") Observable<BaseModel> getSuggest(@FieldMap Map<String, String> map);

        @Multipart @POST("hykweb/app/updateMyPic")
        Observable<UpdateMyPicModel> updateMyPic(@Part MultipartBody.Part file, @Part("token") RequestBody token,
                @Part("AppVersion") RequestBody version, @Part("platform") RequestBody platform);
    }
}
