package com.zaltatro.dao;

import com.zaltatro.entity.auth.ShopEmployeePosition;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.entity.shopper.employee.Employee;

import java.util.List;
import java.util.Map;

/**
 * The two findShopper overloads differ in return type. The two-argument form gives a Shopper, and
 * the form with a phone number gives a Map.
 */
public interface ShopperDao extends BaseDao<Shopper> {
        /**
         * 根据用户名和密码查询用户
         *
         * @param loginName
         * @param pwd
         * @return
         */

        Map<String, Object> login4eployee(Integer shopperId, String loginName, String pwd, boolean noPassword);

        /**
         * 根据员工，查询用户权限
         *
         * @param shopperId
         * @param value
         * @return
         */
        List<Map<String, Object>> queryPosition(Integer shopperId, Integer value);



        /**
         * Takes both the shopper and the employee, and returns a raw Map.
         */
        Map checkLogin(Shopper shopper, Employee employee);

        /**
         * isSubShopper is an Integer here, while ShopEmployeePositionDao takes Booleans for
         * similar flags.
         */
        public ShopEmployeePosition findPostion(Integer position, Integer shopperId, Integer isSubShopper);

        /**
         * Both ids are Integer and sit next to each other, so passing them in the wrong order
         * still compiles.
         */
        List<Map<String, Object>> shopperList(Integer shopperId, Integer shopperPId);

        /**
         * One map per parent id and nick.
         */
        Map<String, Object> findShopperByNickAndParentId(Integer parentId, String nick);

        /**
         * 根据登录名(可以是账号,手机号,邮箱)和密码来查询商家信息
         *
         * @param loginName 登录名
         * @param pwd       密码
         * @return 帐户信息
         */
        public Shopper findShopper(String loginName, String pwd);

        /**
         * 根据alipayUserId 查询商家信息
         *
         * @param alipayUserId
         * @return
         */
        public Shopper findShopperByAlipayUserId(String alipayUserId);

        /**
         * Returns a map, while findShopper returns a Shopper entity.
         */
        Map<String, Object> findShopperById(Integer shopperId);


        /**
         * 根据machineId查询shopperId
         *
         * @param machineId
         * @return
         */
        Map<String, Object> findShopperIdByMachineId(Long machineId);

        /**
         * 根据用户名和密码以及 手机号任意一项来查询商家信息
         *
         * @param loginName 登录名
         * @param pwd       密码
         * @return 帐户信息
         */
        public Map<String, Object> findShopper(String loginName, String pwd, String phoneNumber);

        /**
         * final on interface parameters does not bind implementations.
         */
        public Shopper shopperLogin(final String loginName, final String password);
        
        /**
         * Returns a list, so an empty result means no child shoppers.
         */
        public List<Map<String,Object>> findChildShoppers(Integer shopperId);

        /**
         * 根据分店id，查询是直营店还是加盟店
         *
         * @param shopId
         * @return
         */
        Map<String, Object> findShoperType(String shopId);
}
