package com.zaltatro.dao.fmcg;

import com.zaltatro.dao.BaseDao;
import com.zaltatro.entity.fmcg.ShopImgs;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.utils.PageBean;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 图片空间
 */
@Repository
public interface FmcgImgsManageDao extends BaseDao<ShopImgs>{

	/**
	 * 保存目录和图片
	 * @param img
	 * @return
	 */
	ShopImgs save(ShopImgs img);
	
	/** 
	 * 查询所有的目录
	 */
	List<String> findAllDirs(Integer shopperId , String dirPath );
	/**
	 * 列出根目录
	 * 
	 * @param page 分页对象
	 * 
	 */
	PageBean listRootImgAndDirs(PageBean page , Integer shopperId);
	/**
	 * 列出当前dir下的图片
	 * @param page 分页对象
	 * @param imgName	图片名称
	 * @param imgDir
	 */
	PageBean listImgs(PageBean page , Integer shopperId , String imgName , String imgDir);
	/**
	 * 如果dir为空 则查询根目录下的图片
	 * 根据多个目录名搜索
	 * @param dirNames
	 * @param shopperId
	 * @return
	 */
	List<ShopImgs> findImgsByDirs(Integer shopperId ,String[] dirNames);
	
	/**
	 * 删除目录和图片
	 * @param list
	 */
	Boolean deleteImgs(List<ShopImgs> list);
	/**
	 * 根据路径删除图片
	 * @param shopperId
	 * @param arr
	 * @return
	 */
	Boolean deleteImgsByPath(Integer shopperId , String[] arr);
	
	/**
	 * 根据dirName查询
	 * @param newName
	 * @return
	 */
	List findByDirName(Integer shopperId , String newName);
	
	/**
	 * 添加新的目录
	 * @param dirName
	 * @return
	 */
	Boolean createNewDir(Shopper shopper , String dirName);
	
	/**
	 * 判断上传的图片是否存在imgspace下 根据路径
	 * @return false 否，true 是
	 */
	Boolean isExsitImage(Integer shopperId  , String dirName);
	
	/**
	 * 删除目录下所有内容
	 * @param dirName 
	 * @return
	 */
	Boolean deleteLocalDirs(Integer shopperId ,String dirName);
}
