/*
 * Declares the goods, order, seckill, layout and link generation calls under pdd, taobao, jd and
 * shared goods paths. Every reply is wrapped in RespBean, so when built through
 * ApiClient.createService a nonzero code becomes an ApiException. Paths have no leading slash, so
 * they resolve under the base URL's path. The first ServiceCall type argument varies between
 * calls, and many use Object.
 */
package com.welsatra.card.vip.net.api;

import com.welsatra.card.vip.bean.CpsOrderRespon;
import com.welsatra.card.vip.bean.FiftyShopRespBean;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.bean.NetEarningBean;
import com.welsatra.card.vip.bean.PDDBean;
import com.welsatra.card.vip.bean.SearchRespBean;
import com.welsatra.card.vip.bean.TaobaoDetailsBean;
import com.welsatra.card.vip.bean.ZeroBuyBean;
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;
import com.welsatra.card.vip.net.bean.GenResourceUrlReq;
import com.welsatra.card.vip.net.bean.GenResourceUrlResp;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.HomeDataRespBean;
import com.welsatra.card.vip.net.bean.MultiPlatformGoodsReq;
import com.welsatra.card.vip.net.bean.OrderReqBean;
import com.welsatra.card.vip.net.bean.PddDetailReqBean;
import com.welsatra.card.vip.net.bean.PddDetailRespBean;
import com.welsatra.card.vip.net.bean.PddShopSearchReqBean;
import com.welsatra.card.vip.net.bean.QuerySeckillRespBean;
import com.welsatra.card.vip.net.bean.RecommendedGoodsReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.ShoppingRightIndexBean;
import com.welsatra.card.vip.net.bean.SpikeReqBean;
import com.welsatra.card.vip.net.bean.SpikeRespBean;
import com.welsatra.card.vip.net.bean.TBDetailReqBean;
import com.welsatra.card.vip.net.bean.TaobaoShopSearchReqBean;
import com.welsatra.card.vip.net.bean.TbRecommendedReq;
import com.welsatra.card.vip.net.bean.TklSearchReqBean;
import com.welsatra.card.vip.net.bean.jd.GoodsReq;
import com.welsatra.card.vip.net.bean.jd.GoodsResp;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchReqBean;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchRespBean;

import net.torbeto.ServiceCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainApi {

    /**
     * Same path and types as UserApi.getAchievementInfo.
     */
    @GET("bc/v1/user/getAchievementInfo")
    ServiceCall<Object, RespBean<AchievementInfoRespBean>> getAchievementInfo();

    @POST("bc/v1/pageService/bcsp/v1/pdd/genResourceUrl")
    ServiceCall<GenResourceUrlReq, RespBean<GenResourceUrlResp>> genResourceUrl(@Body GenResourceUrlReq req);

    /**
     * Returns MultiPlatformGoodsListResp, the list type also used by the goods/search calls and
     * getTbRecommendGoods.
     */
    @POST("bc/page/bcsp/v1/goods/getGoodsList")
    ServiceCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> getGoodsList(@Body  GoodsListReqBean req);

    /**
     * Posts a MultiPlatformGoodsReq body; searchTkl also returns a single MultiPlatformGoods,
     * built from a TklSearchReqBean.
     */
    @POST("bc/page/bcsp/v1/goods/getGoodsDetail")
    ServiceCall<Object, RespBean<MultiPlatformGoods>> getGoodsDetail(@Body  MultiPlatformGoodsReq req);

    @POST("bc/v1/cpsOrder/list")
    ServiceCall<OrderReqBean,RespBean<CpsOrderRespon>> listCpsOrders(@Body OrderReqBean req);

    /**
     * The bc/v1/pdd detail and search routes return pdd-specific beans rather than the shared
     * multi-platform types.
     */
    @POST("bc/v1/pdd/getGoodsDetail")
    ServiceCall<PddDetailReqBean,RespBean<PddDetailRespBean>> getPddGoodsDetail(@Body PddDetailReqBean req);

    @POST("bc/v1/pdd/search")
    ServiceCall<PddShopSearchReqBean,RespBean<PDDBean>> searchPddGoods(@Body PddShopSearchReqBean req);

    @POST("bc/v1/activity/seckill")
    ServiceCall<SpikeReqBean,RespBean<SpikeRespBean>> seckill(@Body SpikeReqBean req);

    @POST("bc/v2/taobao/getGoodsDetail")
    ServiceCall<Object,RespBean<TaobaoDetailsBean>> getTaobaoGoodsDetail(@Body TBDetailReqBean tbDetailReqBean);

    /**
     * bc/page/bcsp/v1/goods/search is shared with searchJdGoods and searchGoodsForPdd; the three
     * differ only in their declared request types.
     */
    @POST("bc/page/bcsp/v1/goods/search")
    ServiceCall<TaobaoShopSearchReqBean,RespBean<MultiPlatformGoodsListResp>> searchTaobaoGoods(@Body TaobaoShopSearchReqBean req);

    @POST("bc/page/bcsp/v1/goods/getTbRecommendGoods")
    ServiceCall<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> getTbRecommendGoods(@Body  TbRecommendedReq req);

    @POST("bc/page/bcsp/v1/goods/searchTkl")
    ServiceCall<TklSearchReqBean, RespBean<MultiPlatformGoods>> searchTkl(@Body TklSearchReqBean reqBean);

    @POST("bc/v1/jd/getGoodsDetail")
    ServiceCall<GoodsReq, RespBean<GoodsResp>> getJdGoodsDetail(@Body GoodsReq req);

    /**
     * Same path as searchTaobaoGoods; searchJdShop instead uses bc/v1/jd/search and returns
     * JdShopSearchRespBean.
     */
    @POST("bc/page/bcsp/v1/goods/search")
    ServiceCall<JdShopSearchReqBean,RespBean<MultiPlatformGoodsListResp>> searchJdGoods(@Body JdShopSearchReqBean req);

    /**
     * Builds the same URL as getLayout("zeroBuy", userId) but parses the data as ZeroBuyBean.
     */
    @GET("bc/v1/pageService/bcsp/v1/layout/zeroBuy")
    ServiceCall<Object, RespBean<ZeroBuyBean>> getZeroBuy(@Query("userId") String userId);

    /**
     * Retrofit URL-encodes page into the path: getLayout("index", "7") requests
     * bc/v1/pageService/bcsp/v1/layout/index?userId=7, which is the getHomeData path plus a query,
     * and parses the data as NetEarningBean.
     */
    @GET("bc/v1/pageService/bcsp/v1/layout/{page}")
    ServiceCall<Object, RespBean<NetEarningBean>> getLayout(@Path(value="page") String page, @Query("userId") String userId);

    /**
     * The count travels as a query string like the ids; Retrofit leaves out any parameter passed
     * as null.
     */
    @GET("bc/v1/activity/querySeckillResult")
    ServiceCall<Object,RespBean< QuerySeckillRespBean>> querySeckillResult(@Query("activityId") String activityId,
                                                                           @Query("secKillNo") String secKillNo,
                                                                           @Query("queryCount") String queryCount);

    @GET("bc/v1/layout/privilege/shopping")
    ServiceCall<Object,RespBean<ShoppingRightIndexBean>>getShoppingRightIndex();

    /**
     * genResourceUrl, generateUrl and generateJdUrl share request and response types but target
     * three different paths.
     */
    @POST("bc/page/bcsp/v1/goods/generateUrl")
    ServiceCall<GenResourceUrlReq, RespBean<GenResourceUrlResp>> generateUrl(@Body GenResourceUrlReq req);

    /**
     * The third caller of the shared goods/search path, here with a PddShopSearchReqBean body.
     */
    @POST("bc/page/bcsp/v1/goods/search")
    ServiceCall<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> searchGoodsForPdd(@Body PddShopSearchReqBean req);

    @POST("bc/v1/jd/search")
    ServiceCall<JdShopSearchReqBean, RespBean<JdShopSearchRespBean>> searchJdShop(@Body JdShopSearchReqBean req);

    /**
     * Fixed-page form of getLayout, with no userId query and a HomeDataRespBean result.
     */
    @GET("bc/v1/pageService/bcsp/v1/layout/index")
    ServiceCall<Object, RespBean<HomeDataRespBean>> getHomeData();

    @POST("bc/v1/pageService/bcsp/v1/jd/generateUrl")
    ServiceCall<GenResourceUrlReq, RespBean<GenResourceUrlResp>> generateJdUrl(@Body GenResourceUrlReq req);

    /**
     * fiftyReward and goodsSearch take no parameters and sit under bc/page rather than
     * bc/v1/pageService.
     */
    @GET("bc/page/bcsp/v1/layout/fiftyReward")
    ServiceCall<Object, RespBean<FiftyShopRespBean>> getFiftyReward();

    @GET("bc/page/bcsp/v1/layout/goodsSearch")
    ServiceCall<Object, RespBean<SearchRespBean>> getGoodsSearch();
}
