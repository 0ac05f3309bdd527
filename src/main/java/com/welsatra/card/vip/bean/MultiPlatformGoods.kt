/*
 * Describes one product item that may come from any of several shop platforms. It carries the
 * item's prices, coupon window and flash-sale activity data. The integer platform code is turned
 * into an icon, a tip string, a log label, a display name and a sort key by computed getters, so
 * changing or adding a code means updating every one of those when blocks. Instances cross Android
 * component boundaries as Parcelable. The Parcel constructor must read the fields in exactly the
 * order that writeToParcel writes them.
 */
package com.welsatra.card.vip.bean

import android.os.Parcel
import android.os.Parcelable
import com.welsatra.card.vip.R
import com.welsatra.card.vip.platform.ShopPlatform

/**
 * 从多平台获取的商品数据
 */
open class MultiPlatformGoods(
    /** 平台 */
    val platform: Int = 0,
    /** 该商品展示的layout */
    val layout: Int = 0,
    val goodsId: String = "",
    /** 第三方平台商品id */
    val platformGoodsId: String = "",
    val goodsName: String = "",
    /** 销量 */
    val salesCount: String = "",
    /** 上下文 */
    val context: String? = null,
    /** 商品主图 */
    val thumbnail: String? = null,
    val bannerImages: List<String>? = null,
    val shopTitle: String = "",
    /** 卖家昵称 */
    val sellerNickname: String = "",
    /** 佣金比例 */
    val commissionRate: Double = 0.0,
    /** 佣金 */
    val commission: Double = 0.0,
    /** 券后 */
    val discountPrice: Double = 0.0,
    /** 原价 */
    val normalPrice: Double = 0.0,
    /** bcbuy价 */
    val bcbuyPrice: Double = 0.0,
    /** 优惠券面值 */
    val couponAmount: Double = 0.0,
    /** 优惠券开始时间 */
    val couponStartTime: Long = 0,
    /** 优惠券结束时间 */
    val couponEndTime: Long = 0,
    var couponShareUrl: String = "",
    val activityStatus: Int = 0,
    val activityStartTime: Long = 0,
    val activityEndTime: Long = 0,
    val activityInventoryId: String? = null,
    /** 活动优惠金额 */
    val discountAmount: Double = 0.0,
    val activityId: String? = null
) : Parcelable {

    /**
     * Unmatched codes, including the default 0, fall back to the tb icon, so an unknown platform
     * still shows an icon instead of failing.
     */
    val platformIcon: Int
        get() = when (platform) {
            platform_tb -> R.drawable.ic_platform_tb
            platform_jd -> R.drawable.ic_platform_jd
            platform_pdd -> R.drawable.ic_platform_pdd
            platform_tm -> R.drawable.ic_platform_tm
            else -> R.drawable.ic_platform_tb
        }

    /**
     * This follows the same fallback as platformIcon: platform 0 or 9 yields the tb option1 tip.
     */
    val platformTips: Int
        get() = when (platform) {
            platform_tb -> R.string.activity_product_detail_tip_tb_option1
            platform_jd -> R.string.activity_product_detail_tip_jd
            platform_pdd -> R.string.activity_product_detail_tip_pdd
            platform_tm -> R.string.activity_product_detail_tip_tm
            else -> R.string.activity_product_detail_tip_tb_option1
        }

    /**
     * Here tb and tm share one label, while platformChineseName keeps tm separate. Unknown codes
     * log an empty string.
     */
    val logPlatform: String
        get() = when (platform) {
            platform_tb, platform_tm -> "淘宝"
            platform_jd -> "京东"
            platform_pdd -> "拼多多"
            else -> ""
        }

    val platformChineseName: String
        get() = when (platform) {
            platform_tb -> "淘宝"
            platform_jd -> "京东"
            platform_pdd -> "拼多多"
            platform_tm -> "天猫"
            else -> ""
        }

    /**
     * A tm item maps to ShopPlatform.TB.name, so it sorts together with tb items. Unknown codes
     * give an empty string.
     */
    val platformSortName: String
        get() = when (platform) {
            platform_tb -> ShopPlatform.TB.name
            platform_jd -> ShopPlatform.JD.name
            platform_pdd -> ShopPlatform.PDD.name
            platform_tm -> ShopPlatform.TB.name
            else -> ""
        }

    /**
     * Layout codes run from 1 to 6, so the default layout of 0 matches none of them.
     */
    companion object {

        /** 商品版式 */
        const val layout_normal = 1
        const val layout_zero_buy = 2
        const val layout_seckill = 3
        const val layout_discount = 4
        const val layout_new_zero_buy = 5
        const val layout_fifty_coupon = 6

        // 秒杀商品相关
        /** 未开始 */
        const val status_not_started = 0

        /** 可秒杀 */
        const val status_seckillable = 1

        /** 已抢光 */
        const val status_sell_out = 2
        /**
         * Platform codes 1 to 4 are the only values the getters above recognise.
         */
        const val platform_tb = 1
        const val platform_jd = 2
        const val platform_pdd = 3
        const val platform_tm = 4

        @JvmField
        val CREATOR: Parcelable.Creator<MultiPlatformGoods> =
            object : Parcelable.Creator<MultiPlatformGoods> {
                override fun createFromParcel(parcel: Parcel): MultiPlatformGoods =
                    MultiPlatformGoods(parcel)

                override fun newArray(size: Int): Array<MultiPlatformGoods?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Each read must match writeToParcel in position and type: two ints, then strings, doubles,
     * longs and so on. Swapping any two steps shifts every later value. The !! marks the strings
     * that are declared non-null and are always written from those properties. bannerImages is
     * read with createStringArrayList, which pairs with writeStringList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()
    )

    /**
     * The value is 0 because only primitives, strings and a string list are written, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the wire layout the Parcel constructor reads. discountAmount
     * sits after activityInventoryId and before activityId, matching its constructor position. The
     * qualified this@MultiPlatformGoods references name the item's own properties inside the
     * Parcel receiver of apply.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(platform)
            writeInt(layout)
            writeString(goodsId)
            writeString(platformGoodsId)
            writeString(goodsName)
            writeString(salesCount)
            writeString(context)
            writeString(thumbnail)
            writeStringList(bannerImages)
            writeString(shopTitle)
            writeString(sellerNickname)
            writeDouble(commissionRate)
            writeDouble(commission)
            writeDouble(discountPrice)
            writeDouble(normalPrice)
            writeDouble(this@MultiPlatformGoods.bcbuyPrice)
            writeDouble(this@MultiPlatformGoods.couponAmount)
            writeLong(this@MultiPlatformGoods.couponStartTime)
            writeLong(this@MultiPlatformGoods.couponEndTime)
            writeString(this@MultiPlatformGoods.couponShareUrl)
            writeInt(this@MultiPlatformGoods.activityStatus)
            writeLong(this@MultiPlatformGoods.activityStartTime)
            writeLong(this@MultiPlatformGoods.activityEndTime)
            writeString(this@MultiPlatformGoods.activityInventoryId)
            writeDouble(discountAmount)
            writeString(this@MultiPlatformGoods.activityId)
        }

    }
}
