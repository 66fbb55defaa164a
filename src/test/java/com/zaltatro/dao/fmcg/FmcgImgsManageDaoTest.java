/*
 * Checks a shop picture-library DAO. Folders are created by name, image records are saved into a
 * folder or into none, and then they are listed by folder, by name filter and in a root view. They
 * are removed by local path, by record list and by folder names. The single test runs in order,
 * since each delete changes what the later counts see.
 */
package com.zaltatro.dao.fmcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaltatro.entity.fmcg.ShopImgs;
import com.zaltatro.utils.PageBean;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FmcgImgsManageDaoTest extends FmcgGoodsRows {

	@Autowired
	private FmcgImgsManageDao dao;

	/**
	 * Saves an image whose URL, local path and original name all derive from one file name; the
	 * "/local/" path is what deleteImgsByPath matches.
	 */
	private ShopImgs img(int shopperId, String dir, String name) {
		ShopImgs img = new ShopImgs();
		img.setShopperId(shopperId);
		img.setDir(dir);
		img.setImageUrl("http://img/" + name);
		img.setImageUrlLocal("/local/" + name);
		img.setOriginName(name);
		img.setCreateTime(new Date());
		return dao.save(img);
	}

	@Test
	public void pictureLibrary() {
		assertTrue(dao.createNewDir(shopper(9102), "dirA"));
		assertTrue(dao.createNewDir(shopper(9102), "dirB"));
		img(9102, "dirA", "a.png");
		img(9102, null, "root.png");
		img(9101, "dirA", "hq.png");
		sessionFactory.getCurrentSession().flush();

		// The prefix "dir" finds both folders of shop 9102.
		assertEquals(new HashSet<String>(Arrays.asList("dirA", "dirB")), new HashSet<String>(dao.findAllDirs(9102, "dir")));
		// No matching folder gives null, not an empty list.
		assertNull(dao.findAllDirs(9102, "x"));
		assertEquals(2, dao.findByDirName(9102, "dirA").size());
		assertEquals(Integer.valueOf(1), dao.listImgs(new PageBean(), 9102, "a", "dirA").getTotalRow());
		assertEquals(Integer.valueOf(2), dao.listImgs(new PageBean(), 9102, null, null).getTotalRow());
		assertEquals(Integer.valueOf(3), dao.listRootImgAndDirs(new PageBean(), 9102).getTotalRow());
		assertEquals(2, dao.findImgsByDirs(9102, new String[] { "dirA" }).size());
		assertEquals(1, dao.findImgsByDirs(9102, new String[0]).size());
		// dirA holds an image and dirB holds none.
		assertTrue(dao.isExsitImage(9102, "dirA"));
		assertFalse(dao.isExsitImage(9102, "dirB"));

		// Deleting by a path that matches nothing returns false.
		assertTrue(dao.deleteImgsByPath(9102, new String[] { "/local/a.png" }));
		assertFalse(dao.deleteImgsByPath(9102, new String[] { "/local/none.png" }));
		assertTrue(dao.deleteImgs(dao.findImgsByDirs(9102, new String[] { "dirB" })));
		sessionFactory.getCurrentSession().flush();
		// Folder names go in as one pre-quoted, comma-separated string. The second call finds
		// nothing left to delete and returns false.
		assertTrue(dao.deleteLocalDirs(9102, "'dirA','dirB'"));
		assertFalse(dao.deleteLocalDirs(9102, "dirB"));
		// Shop 9101's image in its own dirA survives, because each delete here names shop 9102.
		assertEquals(1, dao.findImgsByDirs(9102, null).size());
		assertEquals(1, dao.findImgsByDirs(9101, null).size());
	}
}
