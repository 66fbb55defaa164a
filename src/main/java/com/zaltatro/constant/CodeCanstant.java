package com.zaltatro.constant;

/**
 * 常量统一
 *
 */
public class CodeCanstant {
	/**
	 * 初始化
	 */
    public static final Integer CODE_INIT = 100;
    /**
     * 正常
     */
    public static final Integer CODE_SUCCESS = 200;
    /**
     * 验证失败
     */
    public static final Integer CODE_VERIFY_FAIL = 201;

    /**
     * 无数据
     */
    public static final Integer CODE_NO_DATA = 202;
    /**
     * 空参数
     */
    public static final Integer CODE_PARAMTERS_EMPTY = 300;
    /**
     * 非法参数
     */
    public static final Integer CODE_ILLEGAL_ARGUMENT = 301;
    /**
     * 表示错误信息
     */
    public static final Integer CODE_FALSE = 500;


}
