/*
 * Stores and queries image records in the box_shop_imgs table, where a row carrying only a dir and
 * empty URLs, as written by createNewDir, marks a directory and rows with a dir group images under
 * it. Native SQL runs through the inherited helpers (complexQueryFields, calcData, findBySql) or
 * directly on the Hibernate session, and entity HQL is used for lookups by directory. The paged
 * listings fill the caller's PageBean in two steps: first the total row count of the query, then
 * the slice at the page offset. Deletion works by entity id, by local file path, or by a list of
 * directory names.
 */
package com.zaltatro.dao.fmcg.impl;

import com.zaltatro.dao.fmcg.FmcgImgsManageDao;
import com.zaltatro.dao.impl.BaseDaoImpl;
import com.zaltatro.entity.fmcg.ShopImgs;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;
import com.zaltatro.utils.Utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Fmcg图片管理Dao接口实现类
 */
@Repository
@Transactional
public class FmcgImgsManageDaoImpl extends BaseDaoImpl<ShopImgs> implements FmcgImgsManageDao {
    /**
     * Only written to when createNewDir fails to save.
     */
    private static Logger logger = LoggerFactory.getLogger(FmcgImgsManageDaoImpl.class);

    @Override
    public List<String> findAllDirs(Integer shopperId, String dir) {
        StringBuffer hql = new StringBuffer();
        List<Object> values = new ArrayList<Object>(0);
        // Grouping by dir yields each distinct directory name once; the optional filter is a
        // prefix match, so "a" also matches "ab" and "a/x".
        hql.append("SELECT m.dir from box_shop_imgs m where m.shopper_id=? ");
        values.add(shopperId);
        if (!Utils.isEmpty(dir)) {
            hql.append("and m.dir like ? ");
            values.add(dir + "%");
        }
        hql.append("and m.dir is not null ");
        hql.append(" GROUP BY m.dir ");
        // The query selects a single column, so each element is a dir value; the double cast only
        // retypes the untyped helper result.
        List<String> list = (List<String>) (List) complexQueryFields(hql.toString(), values.toArray());
        if (list != null && list.size() > 0) {
            return list;
        }
        // Callers get null, not an empty list, when the shopper has no directories.
        return null;
    }

    @Override
    public PageBean listImgs(PageBean page, Integer shopperId, String imgName,String imgDir) {
        List<Object> values = new ArrayList<Object>(0);
        StringBuffer sb = new StringBuffer();
        // Rows whose origin_name is null are left out of the listing.
        sb.append("select s.image_url,s.image_url_local,s.origin_name  from box_shop_imgs s where 1=1  and origin_name is not null ");
        if (shopperId != null) {
            sb.append(" and s.shopper_id=?  ");
            values.add(shopperId);
        }
        if (!Utils.isEmpty(imgName)) {
            sb.append(" and s.origin_name like ? ");
            values.add(imgName + "%");
        }
        if (!Utils.isEmpty(imgDir)) {
            sb.append(" and s.dir= ? ");
            values.add(imgDir);
        }
        sb.append(" order by s.create_time desc  ");
        // The count and the page query get the same SQL and values list, so the placeholders and
        // values must stay in matching order.
        page.setTotalRow(calcData(sb.toString(), values, null));
        page.setPageList(findBySql(sb.toString(), values, page.getOffset(), page.getPageSize()));
        return page;
    }

    @Override
    public List<ShopImgs> findImgsByDirs(Integer shopperId, String[] dirs) {
        // dirs null adds no directory filter; an empty array selects only root images (dir null);
        // a non-empty array selects rows in those directories.
        StringBuffer hql = new StringBuffer(" from ShopImgs  s  where 1=1  ");
        if(shopperId != null) {
            hql.append(" and s.shopperId=:shopperId ");
        }
        if(dirs != null && dirs.length > 0) {
            hql.append(" and s.dir in(:dirs) ");
        } else if(dirs != null) {
            hql.append(" and s.dir is null ");
        }
        Query qy = this.getSession().createQuery(hql.toString());
        if(shopperId != null) {
            qy.setParameter("shopperId", shopperId);
        }
        // The parameter is bound only under the same condition that appended :dirs, so both
        // conditions must stay identical.
        if(dirs != null && dirs.length > 0) {
            qy.setParameterList("dirs", dirs);
        }
        List list = qy.list();
        return list;
    }

    @Override
    public PageBean listRootImgAndDirs(PageBean page, Integer shopperId) {
        List<Object> values = new ArrayList<Object>(0);
        StringBuffer sb = new StringBuffer();
        // The first branch groups by dir to give one row per directory, and the second lists each
        // root image; ifnull turns a null dir or name into ''.
        sb.append("SELECT ifnull(m.dir,'') as dir,m.shopper_id,m.image_url,m.image_url_local,ifnull(m.origin_name,'') as origin_name FROM box_shop_imgs m WHERE 1=1 ");
        if(shopperId != null) {
            // Without a shopperId neither branch filters on dir, so the first branch also gets a
            // group for null dirs.
            sb.append(" and m.shopper_id=? AND m.dir IS NOT NULL  ");
            values.add(shopperId);
        }
        // The first value in the list belongs to this branch's placeholder and the second to the
        // branch after UNION ALL.
        sb.append(" GROUP BY m.dir UNION ALL  ");
        sb.append("SELECT ifnull(m.dir,'') as dir,m.shopper_id,m.image_url,m.image_url_local,ifnull(m.origin_name,'') as origin_name FROM box_shop_imgs m WHERE 1=1");
        if(shopperId != null) {
            sb.append(" and  m.shopper_id=? AND m.dir IS  NULL  ");
            values.add(shopperId);
        }
        page.setTotalRow(calcData(sb.toString(), values, null));
        page.setPageList(findBySql(sb.toString(), values, page.getOffset(), page.getPageSize()));
        return page;
    }

    @Override
    public Boolean deleteImgs(List<ShopImgs> imgs) {
        // A null list is accepted, and true is returned whatever was deleted, each record being
        // removed by its id in turn.
        if (imgs != null) {
            for (ShopImgs s : imgs) {
                deleteById(s.getId());
            }
        }
        return true;
    }

    @Override
    public Boolean deleteImgsByPath(Integer shopperId, String[] filepaths) {
        // MySQL multi-table DELETE syntax; the shopper filter confines deletion to this shopper's
        // paths, and true means at least one row was removed.
        StringBuffer sql = new StringBuffer(" DELETE m from box_shop_imgs m where m.image_url_local in(:paths) and m.shopper_id=:shopperId ");
        SQLQuery sqy = this.getSession().createSQLQuery(sql.toString());
        sqy.setParameter("shopperId",shopperId);
        sqy.setParameterList("paths",filepaths);
        int i = sqy.executeUpdate();
        if (i>0)
            return true;
        return false;
    }

    @Override
    public ShopImgs save(ShopImgs shopimgs) {

        return saveOrUpdate(shopimgs);
    }

    @Override
    public List findByDirName(Integer id, String dirName) {
        StringBuffer sql = new StringBuffer();
        // Returns every row of the shopper's directory, including its marker row.
        sql.append("select * from box_shop_imgs s where s.shopper_id = ? and s.dir = ?  ");
        SQLQuery qy = this.getSession().createSQLQuery(sql.toString());
        qy.setParameter(0, id);
        qy.setParameter(1, dirName);
        List<String> list = qy.list();
        return list;
    }

    @Override
    public Boolean createNewDir(Shopper shopper, String dirName) {
        // The marker row has empty URLs and copies the parent shopper id when there is one; a save
        // failure is logged and reported as false instead of thrown.
        ShopImgs shopimgs = new ShopImgs();
        shopimgs.setCreateTime(new Date());
        shopimgs.setDir(dirName);
        shopimgs.setImageUrl("");
        shopimgs.setImageUrlLocal("");
        shopimgs.setShopperId(shopper.getId());
        shopimgs.setShopperPid(shopper.getParent() == null ? null : shopper.getParent().getId());
        boolean flag;
        try {
            saveOrUpdate(shopimgs);
            flag = true;
        } catch (Exception e) {
            flag = false;
            logger.error("",e);
        }
        return flag;
    }

    @Override
    public Boolean isExsitImage(Integer shopperId, String dirName) {
        StringBuffer sql = new StringBuffer();
        // Only rows with a non-empty image_url count, so a directory holding just its marker row
        // reports false.
        sql.append("select count(*) from box_shop_imgs s where s.shopper_id = ? and s.dir = ? and image_url != ''and image_url is not null ");
        SQLQuery qy = this.getSession().createSQLQuery(sql.toString());
        qy.setParameter(0, shopperId);
        qy.setParameter(1, dirName);
        List<BigInteger> list = qy.list();
        // A count query always returns one row; its value is compared as text against "0".
        String count = list.get(0).toString();
        if (count.equals("0")) {
            return false;
        }
        return true;
    }

    @Override
	public Boolean deleteLocalDirs(Integer shopperId, String dirsName) {

    	List<String> dirs = parseDirNames(dirsName);
    	// An input that parses to no names returns false without running a delete.
    	if (dirs.isEmpty())
    		return false;
    	// Removes the marker rows and every image in the named directories for this shopper.
    	StringBuffer sql = new StringBuffer(" DELETE m from box_shop_imgs m where m.dir in(:dirs) and m.shopper_id=:shopperId ");
    	SQLQuery sqy = this.getSession().createSQLQuery(sql.toString());
    	sqy.setParameterList("dirs", dirs);
    	sqy.setParameter("shopperId", shopperId);
    	int i = sqy.executeUpdate();
    	if (i>0)
    		return true;
    	return false;
    }

    /**
     * Accepts a quoted list or a plain comma list; for example "'x''y', 'z'" has its outer quotes
     * stripped, is split on quote-comma-quote into x''y and z, and doubled quotes become one,
     * giving x'y and z. Plain input "a, ,b" gives a and b, because blanks are dropped only in that
     * form; null gives an empty list.
     */
    private static List<String> parseDirNames(String dirsName) {
        List<String> names = new ArrayList<String>();
        String s = dirsName == null ? "" : dirsName.trim();
        if (s.length() >= 2 && s.startsWith("'") && s.endsWith("'")) {
            for (String part : s.substring(1, s.length() - 1).split("'\\s*,\\s*'")) {
                names.add(part.replace("''", "'"));
            }
        } else {
            for (String part : s.split(",")) {
                if (!part.trim().isEmpty()) {
                    names.add(part.trim());
                }
            }
        }
        return names;
    }
}
