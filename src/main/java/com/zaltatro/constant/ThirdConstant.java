/*
 * Holds the string constants used for third-party marketing items: item type codes, Chinese
 * card-type labels, status codes with a matching _DES label, purchase-mode and multi-use-mode
 * codes with labels, and relative image paths for three item statuses. Each code sits next to its
 * label so a caller can map a stored code to display text. Every member is a public static final
 * String, so nothing is computed here and no state changes at run time.
 */
package com.zaltatro.constant;

public class ThirdConstant {
    /**
     * Item type codes; the two CONSUME codes have matching names in the CARD_TYPE_CONSUME_SEND and
     * CARD_TYPE_CONSUME1_SEND labels below.
     */
    public static final String ITEM_TYPE_DISCOUNT = "DISCOUNT";
    public static final String ITEM_TYPE_CASH = "CASH";
    public static final String ITEM_TYPE_CONSUME_SEND = "CONSUME_SEND";
    public static final String ITEM_TYPE_CONSUME1_SEND = "CONSUME1_SEND";

    /**
     * Display labels only; no code constant here holds these values, so they are shown to users
     * rather than matched against stored codes.
     */
    public static final String CARD_TYPE_DISCOUNT_SINGLE = "单品折扣券";
    public static final String CARD_TYPE_CASH_SINGLE = "单品代金券";
    public static final String CARD_TYPE_DISCOUNT_ALL = "全场折扣券";
    public static final String CARD_TYPE_CASH_ALL = "全场代金券";
    public static final String CARD_TYPE_DISCOUNT_PACKAGE = "套餐折扣券";
    public static final String CARD_TYPE_CASH_PACKAGE = "套餐代金券";
    public static final String CARD_TYPE_CONSUME_SEND = "消费即送活动";
    public static final String CARD_TYPE_CONSUME1_SEND = "消费满送活动";

    /**
     * Campaign status codes; the STARTED label equals ITEM_STATUS_EFFECTIVE_DES and the CLOSED
     * label equals ITEM_STATUS_INVALID_DES, so a label alone cannot tell a campaign status from an
     * item status.
     */
    public static final String CAMP_STATUS_STARTED = "STARTED";
    public static final String CAMP_STATUS_STARTED_DES = "上架/售卖中";
    public static final String CAMP_STATUS_CLOSED = "CLOSED";
    public static final String CAMP_STATUS_CLOSED_DES = "下架/失效状态";

    /**
     * Item status codes; INIT has no _IMGSRC entry, while EFFECTIVE, PAUSE and INVALID each have a
     * relative image path.
     */
    public static final String ITEM_STATUS_INIT = "INIT";
    public static final String ITEM_STATUS_INIT_DES = "初始化状态";
    public static final String ITEM_STATUS_EFFECTIVE = "EFFECTIVE";
    public static final String ITEM_STATUS_EFFECTIVE_DES = "上架/售卖中";
    public static final String ITEM_STATUS_EFFECTIVE_IMGSRC = "img/sj-smz.png";
    public static final String ITEM_STATUS_PAUSE = "PAUSE";
    public static final String ITEM_STATUS_PAUSE_DES = "暂停售卖";
    public static final String ITEM_STATUS_PAUSE_IMGSRC = "img/ztsm.png";
    public static final String ITEM_STATUS_INVALID = "INVALID";
    public static final String ITEM_STATUS_INVALID_DES = "下架/失效状态";
    public static final String ITEM_STATUS_INVALID_IMGSRC = "img/yxj-sx.png";
    
    /**
     * Kept as a String, so a caller that needs a number must parse it; the nine-digit value fits
     * in an int.
     */
    public static final String MAX_INVENTORY = "999999999";

    public static final String PURCHASEMODE_AUTO_OBTAIN = "AUTO_OBTAIN";
    public static final String PURCHASEMODE_AUTO_OBTAIN_DES = "无需用户领取";
    public static final String PURCHASEMODE_OBTAIN = "OBTAIN";
    public static final String PURCHASEMODE_OBTAIN_DES = "需要用户领取";

    /**
     * Only the two display labels for the commission flag are defined; no code values accompany
     * them.
     */
    public static final String ISSUBCOMMISSION = "已设置分佣";
    public static final String ISNOTSUBCOMMISSION = "未设置分佣";

    /**
     * Match on the values, not the name suffixes: MULTI holds MULTI_USE_WITH_SINGLE and
     * MULTIOTHERS holds MULTI_USE_WITH_OTHERS; the _DES block below keeps the same order.
     */
    public static final String MULTI_USE_MODE_MULTI = "MULTI_USE_WITH_SINGLE";
    public static final String MULTI_USE_MODE_NOMULTI = "NO_MULTI";
    public static final String MULTI_USE_MODE_MULTIOTHERS = "MULTI_USE_WITH_OTHERS";
    
    public static final String MULTI_USE_MODE_MULTI_DES = "可叠加单品优惠";
    public static final String MULTI_USE_MODE_NOMULTI_DES = "不可叠加";
    public static final String MULTI_USE_MODE_MULTIOTHERS_DES = "可叠加所有优惠";

}
