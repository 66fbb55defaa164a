/*
 * Looks up shop ("shopper") accounts and their employees for login, using HQL on the current
 * Hibernate session alongside SQL helpers inherited from BaseDaoImpl. Employee login runs in three
 * stages. login4eployee finds exactly one active employee by job number or phone. checkLogin then
 * requires the employee's position to be enabled and to allow background login. Finally, every row
 * from queryPosition must carry a non-zero is_shop flag. A shopper without a parent is a top-level
 * shop whose rows are keyed by a parent-id column with the shop-id column null; a shopper with a
 * parent keys rows by its own id. The other methods are single lookups returning the first
 * matching row or null.
 */
package com.zaltatro.dao.impl;

import com.zaltatro.dao.ShopperDao;
import com.zaltatro.entity.auth.ShopEmployeePosition;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.entity.shopper.employee.Employee;
import com.zaltatro.entity.shopper.employee.EmployeePositionState;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class ShopperDaoImpl extends BaseDaoImpl<Shopper> implements ShopperDao {

    // shopperLogin populates create_time, which may be NULL: a null date stays null
    static {
        // The registration is global to BeanUtils' default converters, so every later map-to-bean
        // conversion to Date in the same context uses it, not only this class's.
        ConvertUtils.register(new DateConverter(null), Date.class);
    }

    /**
     * 员工登录
     * @param shopperId
     * @param jobNum
     * @param password
     * @param noPassword
     * @return
     */
    @Override
    public Map<String,Object> login4eployee(Integer shopperId, String jobNum, String password,boolean noPassword)
    {
        Map<String,Object> map=null;

        // Loaded by primary key; an unknown id stops the login with the exception below before any
        // employee query runs.
        Shopper shop = this.selectOne(shopperId);

        if(shop==null)
        {
            throw new RuntimeException("商家不存在："+shopperId);
        }
        // One jobNum parameter is bound to both columns, so the login name may be either the job
        // number or the phone number.
        StringBuffer hql=new StringBuffer(" from Employee e where  (e.jobNum=:jobNum  or e.phone=:jobNum )  ");
        // For a top-level shop (no parent), its employees are matched by parentId with shopperId
        // null; for a branch, by shopperId. For example, shop 7 with no parent matches employees
        // with parentId 7 and no shopperId.
        if(shop.getParent()==null)
        {
            hql.append(" and e.parentId=:shopperId and  e.shopperId is null ");
        }else{
            hql.append(" and e.shopperId=:shopperId ");
        }
        Query qy = super.getCurrentSession().createQuery(hql.toString());

        qy.setParameter("shopperId",shopperId);
        qy.setParameter("jobNum",jobNum);

        List<Employee> es = qy.list();

        // An empty result skips this block and ends in the final exception at the bottom.
        if(es!=null&& es.size()>=1)
        {
            Employee ep=null;
            if(es.size()>=1)
            {
                int counts=0;
                // Only rows with mark -1 count as active, and ep ends as the last such row. For
                // example, one row with mark -1 and one with mark 0 gives counts 1, and login
                // continues with the first row.
                for(Employee e:es)
                {
                    if(e.getMark()!=null&&e.getMark()==-1)
                    {
                        ep=e;
                        counts++;
                    }
                }
                if(counts>1)
                {
                    throw new RuntimeException("工号或者手机号为："+jobNum+"的员工不唯一，数据异常,请与管理员联系！");
                }
                if(counts<1)
                {
                    throw new RuntimeException("员工未生效或已删除！");
                }
            }
            // With noPassword true the comparison is skipped; otherwise the given password must
            // equal the stored value exactly.
            if(noPassword || password.equals(ep.getPassword()))
            {
                // checkLogin throws on every failed check, so map is non-null whenever execution
                // passes this point.
                map=checkLogin(shop,ep);
            }else{
                throw new RuntimeException("用户名或者密码错误！");
            }
            if(null != ep){//判断职位登录权限
                List<Map<String, Object>> sep = queryPosition(shopperId,ep.getPosition());
                for(int i=0;i<sep.size();i++){
                    // Every position row returned must have is_shop set and not "0";
                    // String.valueOf lets a numeric or string column compare alike. An empty list
                    // passes this check.
                    if (sep.get(i).get("is_shop") == null || "0".equals(String.valueOf(sep.get(i).get("is_shop")))) {
                        throw new RuntimeException("暂无权限登录，请联系老板设置！");
                    }
                }
            }
            return map;
        }
        throw new RuntimeException("手机、用户名或者密码错误");

    }

    //商家员工查询职位
    @Override
    public List<Map<String, Object>> queryPosition(Integer shopperId,Integer value){
        // Returns null when either argument is null, without querying.
        if(null != shopperId && null != value){
            // A position matches the shop directly by shop_id, or, when shop_id is null, by
            // shop_pid; shopperId is bound to both placeholders, then value to the third.
            StringBuffer sql = new StringBuffer(" SELECT id, name , shop_id, shop_pid , `value` , is_shop FROM box_shop_employee_position WHERE (shop_id=? or (shop_id is null and shop_pid=?)) and value=? ");
            List<Object> params = new ArrayList<Object>();
            params.add(shopperId);
            params.add(shopperId);
            params.add(value);

            return complexQueryFields4Map(sql.toString(),params);
        }else{
            return null;
        }
    }

    /**
     * 校验员工登录权限
     * @param shop
     * @param ep
     * @return
     */
    @Override
    public Map checkLogin(Shopper shop,Employee ep)
    {
        Map<String,Object> map=null;

        StringBuffer hql=new StringBuffer();
        // Position is required before the active mark is checked, so an employee lacking both gets
        // the position error first.
        if(ep.getPosition()==null)
        {
            throw new RuntimeException("该账户未设置角色，请设置角色再登录！");
        }

        // Same activity rule as login4eployee: mark -1 means active; any other mark, or null,
        // rejects.
        if(ep.getMark()!=null&&ep.getMark()==-1)
        {
            hql.setLength(0);
            hql.append(" from ShopEmployeePosition s where s.value=:value ");
            Query qy = super.getCurrentSession().createQuery(hql.toString());
            // Same top-level/branch split as the employee lookup, applied here to the shopPid and
            // shopId columns.
            if(shop.getParent()==null)
            {
                hql.append(" and s.shopPid=:shopperId  and s.shopId is null ");
            }else{
                hql.append(" and s.shopId=:shopperId ");
            }
            // This query, built from the completed HQL with the shop condition, is the one
            // executed.
            qy = super.getCurrentSession().createQuery(hql.toString());
            qy.setParameter("shopperId",shop.getId());
            qy.setParameter("value",ep.getPosition());
            List<ShopEmployeePosition> seps = qy.list();
            if(seps!=null&&seps.size()>=1)
            {
                // If several positions match, only the first returned is used.
                ShopEmployeePosition sep = seps.get(0);
                // A state of null or 0 counts as disabled.
                if(sep.getState()==null||sep.getState()==0)
                {
                    throw new RuntimeException("员工职位"+(ep.getPositionName()==null?"":ep.getPositionName())+"已被停用！");
                }
                hql.setLength(0);
                hql.append(" from EmployeePositionState s where s.positionId=:positionId  ");
                qy = super.getCurrentSession().createQuery(hql.toString());
                qy.setParameter("positionId",sep.getId());
                List<EmployeePositionState> eps = qy.list();
                // Only the first permission row for the position is checked; isLoginBackground
                // must be non-null and non-zero.
                if(eps==null||eps.size()==0||eps.get(0).getIsLoginBackground()==null||eps.get(0).getIsLoginBackground()==0)
                {
                    throw new RuntimeException("员工职位："+(ep.getPositionName()==null?"":ep.getPositionName())+",商家未开放登录权限！");
                }else{
                    // The result map carries the keys "employee" and "shopper" back to
                    // login4eployee.
                    map= new HashMap<>();
                    map.put("employee",ep);
                    map.put("shopper",shop);
                    return map;
                }
            }else{
                throw new RuntimeException("员工职位未分配职位！");
            }
        }else{
            throw new RuntimeException("员工工号或手机号"+ep.getJobNum()+"已经无效了，可能被删除或者置无效了！");
        }

    }

    /**
     * Unlike checkLogin, the branch is chosen by the caller's flag: 1 matches shopId, anything
     * else (including null) matches shopPid with shopId null.
     */
    @Override
    public ShopEmployeePosition findPostion(Integer position,Integer shopperid,Integer isSubShopper)
    {
        StringBuffer sb=new StringBuffer("  from ShopEmployeePosition s where s.value=:value  ");
        if(isSubShopper!=null&&isSubShopper==1)
        {
            sb.append(" and s.shopId=:shopid ");
        }else{
            sb.append(" and s.shopPid=:shoppid and s.shopId is null ");
        }
        Query query = super.getCurrentSession().createQuery(sb.toString());
        query.setParameter("value",position);
        if(isSubShopper!=null&&isSubShopper==1)
        {
            query.setParameter("shopid",shopperid);
        }else{
            query.setParameter("shoppid",shopperid);
        }
        List list = query.list();

        // A position is returned only when exactly one row matches; zero or several give null.
        if(list!=null&&list.size()==1)

            return (ShopEmployeePosition)list.get(0);
        return null;
    }

    @Override
    public List<Map<String, Object>> shopperList(Integer shopperId, Integer shopperPId) {
        List<Object> values = new ArrayList<Object>(0);
        StringBuilder sql = new StringBuilder();

        if(shopperId != null){
            // With shopperId given, UNION puts the shop itself alongside the children of
            // shopperPId and drops duplicate rows, so a shop that is also such a child appears
            // once. Values are added in placeholder order.
            sql.append(" SELECT id,nick,parent_id FROM box_shopper WHERE id= ? UNION ");
            values.add(shopperId);
        }
        sql.append(" SELECT id,nick,parent_id FROM box_shopper WHERE parent_id = ? ");
        values.add(shopperPId);
        return complexQueryFields4Map(sql.toString(),values);
    }

    @Override
    public Map<String, Object> findShopperByNickAndParentId(Integer parentId, String nick) {
        List<Object> values = new ArrayList<Object>(0);
        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT id,nick,parent_id ");
        sql.append(" FROM box_shopper ");
        sql.append(" WHERE parent_id = ? and nick = ? ");
        values.add(parentId);
        values.add(nick);
        List<Map<String, Object>> list = complexQueryFields4Map(sql.toString(), values);
        // Returns the first shop with that parent and nick, or null when none exists.
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 登陆
     *
     * @param username
     * @param password
     * @return
     */
    @Override
    public Shopper findShopper(String username, String password) {
        StringBuilder hql = new StringBuilder();
        List<Object> params = new ArrayList<>();
        hql.append("SELECT shopper FROM Shopper shopper ");
        hql.append("WHERE shopper.username = ? ");
        params.add(username);
        // A null or empty password drops the password condition, leaving username and the active
        // flag.
        if (!StringUtils.isEmpty(password)) {
            hql.append("and shopper.password = ? ");
            params.add(password);
        }
        hql.append("and isActive = 1 ");
        List<Shopper> shoppers = selectByHql(hql.toString(), params);
        // Several matches resolve to the first returned.
        if (null != shoppers && shoppers.size() > 0) {
            return shoppers.get(0);
        }
        return null;
    }

    @Override
    public Shopper findShopperByAlipayUserId(String alipayUserId) {
        // No active-flag filter here; the first shopper with that user id is returned, or null.
        String queryString = "SELECT shopper FROM Shopper shopper WHERE shopper.alipayUserId = ? ";
        List<Object> params = new ArrayList<>();
        params.add(alipayUserId);
        List<Shopper> shoppers = selectByHql(queryString, params);
        if (null != shoppers && shoppers.size() > 0) {
            return shoppers.get(0);
        }
        return null;
    }

    //组合用户名、密码或手机号验证
    @Override
    public Map<String, Object> findShopper(String username, String password, String mobile) {
        StringBuilder sql = new StringBuilder();
        List<String> params = new ArrayList<String>();
        sql.append("SELECT id FROM box_shopper shopper ");
        sql.append("WHERE is_active = 1 ");
        // Each non-empty argument adds one AND condition, and params are added in the same order;
        // empty arguments add nothing. The result map holds only id.
        if (!org.apache.commons.lang.StringUtils.isEmpty(username)) {
            sql.append("and shopper.username = ? ");
            params.add(username);
        }
        if (!org.apache.commons.lang.StringUtils.isEmpty(password)) {
            sql.append("and shopper.password = ? ");
            params.add(password);
        }
        if (!org.apache.commons.lang.StringUtils.isEmpty(mobile)) {
            sql.append("and shopper.contact_phone = ? ");
            params.add(mobile);
        }
        List<Map<String, Object>> list = findBySql(sql.toString(), params.toArray());
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 先获取商家信息
     *
     * @param shopperId
     * @return
     */
    @Override
    public Map<String, Object> findShopperById(Integer shopperId) {
        StringBuilder sql = new StringBuilder();
        // Aliases give camelCase keys such as parentId and headImg in the returned map.
        sql.append(" select id, parent_id parentId, username, nick, head_img headImg, back_ground_img backGroundImg, ");
        sql.append(" typeId, typeId1, typeId2, typeId3 ");
        sql.append(" from box_shopper ");
        sql.append(" where id = ? ");
        List<Map<String, Object>> list = findBySql(sql.toString(), new Object[]{shopperId});
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public Map<String, Object> findShopperIdByMachineId(Long machineId) {
        StringBuffer sql = new StringBuffer();
        List<Object> params = new ArrayList<>();
        // The map holds the machine id under "id" and its shop under "shopperId"; null if the
        // machine is not found.
        sql.append(" SELECT id, shopper_id AS shopperId FROM box_machine WHERE id = ?");
        params.add(machineId);
        List<Map<String, Object>> list = findBySql(sql.toString(), params);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * shopper 登陆 获取简单信息
     *
     * @param username
     * @param password
     * @return
     */
    @Override
    public Shopper shopperLogin(String username, String password) {
        StringBuilder sql = new StringBuilder();
        List<Object> params = new ArrayList<>();
        // Aliases match Shopper property names so BeanUtils.populate below can set each one by
        // key.
        sql.append(" select id,username,password,nick,parent_id parentId, ");
        sql.append(" head_img headImg,back_ground_img backGroundImg,description, ");
        sql.append(" create_time createTime,contact_phone contactPhone,address ");
        sql.append(" from box_shopper ");
        sql.append(" where username = ? and password = ? and is_active = 1 ");
        params.add(username);
        params.add(password);
        List<Map<String, Object>> list = findBySql(sql.toString(), params);
        if (list != null && list.size() > 0) {
            Map<String, Object> shopperMap = list.get(0);

            Shopper shopper = new Shopper();
            try {
                // A population failure is only logged, and the shopper is still returned with
                // whatever was set.
                BeanUtils.populate(shopper, shopperMap);
            } catch (Exception e) {
                logger.error("shopperLogin() - transMap2Bean2 Error", e);
            }
            // The parent is loaded as a separate Shopper holding only id and minLogo, then
            // attached to the result.
            if (shopperMap.get("parentId") != null) {
                sql = new StringBuilder();
                sql.append(" select id,min_logo minLogo ");
                sql.append(" from box_shopper ");
                sql.append(" where id = ? ");
                List<Map<String, Object>> parentList = findBySql(sql.toString(), new Object[]{shopperMap.get("parentId")});

                if (parentList != null && parentList.size() > 0) {
                    Shopper parent = new Shopper();
                    try {
                        BeanUtils.populate(parent, parentList.get(0));
                    } catch (Exception e) {
                        logger.error("shopperLogin() - transMap2Bean2 Error", e);
                    }
                    shopper.setParent(parent);
                }
            }

            return shopper;
        }
        return null;
    }

    @Override
    public List<Map<String, Object>> findChildShoppers(Integer shopperId) {
        StringBuilder sql = new StringBuilder();
        sql.append(" select id from box_shopper ");
        // Only active children are returned, each row holding just id.
        sql.append(" where parent_id = ? and is_active = 1 ");
        return findBySql(sql.toString(), new Object[]{shopperId});
    }

    @Override
    public Map<String, Object> findShoperType(String typeId) {
        // A null or empty typeId returns null without a query.
        if (!"".equals(typeId) && typeId != null) {
            List<Object> values = new ArrayList<Object>(0);
            StringBuilder sql = new StringBuilder();
            // Sorting by id descending makes the first row the definition with the highest id for
            // that type.
            sql.append(" SELECT is_fast_type from box_type_defined td WHERE td.typeId=? ORDER BY td.id DESC; ");
            values.add(typeId);
            List<Map<String, Object>> mapList = findBySql(sql.toString(), values);
            if (mapList != null && mapList.size() > 0) {
                return mapList.get(0);
            }
            return null;
        }
        return null;
    }
}
