/*
 * Maps a sellable item to the box_goods table and ties it to its sizes, categories, supplier
 * categories, machines, owning shopper, sell-out records and package entries. Scalar columns hold
 * flags, codes and image paths. Every collection is fetched lazily except sizes, which load
 * eagerly with the goods so getPrice can read the default size right after loading. Relations
 * marked mappedBy are owned by the other entity, while the three join-table collections are
 * written from this side. Getters marked with JSONField are skipped by fastjson, which keeps most
 * relations and the computed price out of JSON.
 */
package com.zaltatro.entity.goods;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaltatro.entity.base.SilverEntity;
import com.zaltatro.entity.goods.category.Category;
import com.zaltatro.entity.goods.category.SupplierCategory;
import com.zaltatro.entity.machine.Machine;
import com.zaltatro.entity.shopper.Shopper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 商品信息
 */
@Entity
@Table(name = "box_goods")
@Access(AccessType.FIELD)
public class Goods extends SilverEntity {
	private static final long serialVersionUID = -3044352689574910420L;
	/**
	 * The database assigns the key on insert (IDENTITY), so it stays null on a new object until it
	 * has been persisted and flushed.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Integer id;
	/**
	 * 名称
	 */
	@Column(name = "name")
	private String name;
	/**
	 * 上传图片名称
	 */
	@Column(name = "min_image_name")
	private String minImageName;
	/**
	 * 上传图片相对路径
	 */
	@Column(name = "min_image_path", length = 520)
	private String minImagePath;
	/**
	 * 商品描述
	 */
	@Column(name = "description")
	private String description;
	/**
	 * 商品状态
	 */
	@Column(name = "status")
	private Integer status;
	/**
	 * 是否启用（上下架）
	 */
	@Column(name = "start")
	private Integer start;
	/**
	 * 是否附属商品
	 */
	@Column(name = "is_attach", columnDefinition = "tinyint(1) default 0")
	private Integer isAttach = 0;
	/**
	 * 是否空白商品
	 */
	@Column(name = "is_blank", columnDefinition = "tinyint(1) default 0")
	private Integer isBlank;
	/**
	 * 排序编号
	 */
	@Column(name = "sort_code")
	private Integer sortCode;
	/*
	 * 商品条形码
	 */
	@Column(name="bar_code")
	private String barCode;
	/**
	 * 附属商品编号
	 */
	@Column(name="in_code", columnDefinition = "varchar(32)")
	private String inCode;
	/**
	 * 模糊搜索字段(冗余)
	 */
	@Column(name="jane_search", columnDefinition = "varchar(32)")
	private String janeSearch;
	/**
	 * 关联规格
	 */
	@OneToMany(mappedBy = "goods",  cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@OrderBy("sortCode ASC")
	private Set<Size> sizes = new HashSet<Size> (0);
	
	/**
	 * Inverse side of the sell-out link: each GoodsSellout row holds goods_id, and with no
	 * cascade, adding to this set neither saves the record nor writes the link.
	 */
	@OneToMany(mappedBy = "goods", fetch = FetchType.LAZY)
	private Set<GoodsSellout> goodsSellouts = new HashSet<GoodsSellout>(0);
	
	/**
	 * Not mapped to any column, so the value lives only on this instance and is null after each
	 * load until a caller sets it.
	 */
	@Transient
	private Integer isSellout;
	/**
	 * 关联分类
	 */
	@ManyToMany(cascade = { CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinTable(name = "box_rel_goods_category", joinColumns = @JoinColumn(name = "goods_id"), inverseJoinColumns = @JoinColumn(name = "category_id"))
	@OrderBy("deep asc, sortCode asc")
	private List<Category> categories = new ArrayList<Category>(0);
	/**
	 * 关联设备
	 */
	@ManyToMany(cascade = { CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinTable(name = "box_machine_goods", joinColumns = @JoinColumn(name = "goods_id"), inverseJoinColumns = @JoinColumn(name = "machine_id"))
	@OrderBy("id asc")
	private Set<Machine> machines = new HashSet<Machine>(0);
	
	/**
	 * 所属商家
	 */
	@ManyToOne
	@JoinColumn(name = "shopper_id")
	private Shopper shopper;
	/**
	 * 供货商所属商品分类
	 */
	@ManyToMany(cascade = CascadeType.PERSIST, fetch = FetchType.LAZY)
	@JoinTable(name = "box_rel_supplier_category_goods", joinColumns = @JoinColumn(name = "goods_id"), inverseJoinColumns = @JoinColumn(name = "category_id"))
	@OrderBy("deep asc, sortCode asc")
	private Set<SupplierCategory> supplierCategorys = new HashSet<SupplierCategory>(0);
	/**
	 * 供应商的子账号id(不使用外键)
	 */
	@Column(name="shopper_child_id", columnDefinition = "int(11)")
	private Integer shopperChildId;
	
	/**
	 * 外部类型,用以区分店铺类型 
	 */
	@Column(name="outer_support_id", columnDefinition = "tinyint(2)")
	private Integer outerSupportId;
	/**
	 * 是否是推荐
	 */
	@Column(name="is_recommend", columnDefinition = "tinyint(2) default 0")
	private Integer isRecommend;
	
	/**
	 * 是否是套餐商品
	 */
	@Column(name="is_package", columnDefinition = "tinyint(1) default 0")
	private Integer isPackage;
	
	/**
	 * Owned by PackageGoods through its goods field; CascadeType.ALL makes persisting, merging or
	 * removing a Goods do the same to these entries, and the set loads only when first read.
	 */
	@OneToMany(mappedBy = "goods", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Set<PackageGoods> packageGoods = new HashSet<PackageGoods>(0);
	
	/**
	 * A plain 32-character column with no generator, so it stays null unless it is set before
	 * saving.
	 */
	@Column(name="guid", length=32)
	private String guid;
	
	/**
	 * 是否是称重商品
	 */
	@Column(name = "is_weight", columnDefinition = "int(2) default 0")
	private Integer isWeight=0;

	/**
	 * 第3方平台商品id（口碑商品id）
	 */
	@Column(name="third_goods_id")
	private Long thirdGoodsId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public Integer getSortCode() {
		return sortCode;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	/**
	 * Only the image path goes into JSON; fastjson skips the file name in both directions, so a
	 * JSON payload cannot set it.
	 */
	@JSONField(serialize = false, deserialize = false)
	public String getMinImageName() {
		return minImageName;
	}

	public void setMinImageName(String minImageName) {
		this.minImageName = minImageName;
	}

	public String getMinImagePath() {
		return minImagePath;
	}

	public void setMinImagePath(String minImagePath) {
		this.minImagePath = minImagePath;
	}

	/**
	 * Not stored: the price comes from the first Size whose getDefaultSize() is true, in the set's
	 * iteration order, which after a load follows the sortCode ascending ordering. With sizes of
	 * sortCode 1 (not default, 12.0) and 2 (default, 9.5) the result is 9.5. fastjson skips this
	 * getter, so JSON never carries the derived price.
	 */
	@JSONField(serialize = false, deserialize = false)
	public Double getPrice() {
		for(Size size:sizes) {
			if(size.getDefaultSize()) {
				return size.getPrice();
			}
		}
		// Fallback when the set is empty or no size is flagged default, so callers get 0.0 rather
		// than null.
		return 0.0;
	}

	@JSONField(serialize = false, deserialize = false)	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Goods owns box_rel_goods_category, so editing or replacing this list changes the join rows
	 * on flush, and the PERSIST cascade saves new Category objects added here. It loads lazily,
	 * ordered by deep then sortCode, so first access needs an open persistence context.
	 */
	@JSONField(serialize = false, deserialize = false)
	public List<Category> getCategories() {
		return categories;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	/**
	 * Many-to-one with the default eager fetch, so the shopper loads together with the goods; it
	 * is kept out of JSON.
	 */
	@JSONField(serialize = false, deserialize = false)
	public Shopper getShopper() {
		return shopper;
	}

	public void setShopper(Shopper shopper) {
		this.shopper = shopper;
	}

	/**
	 * Loaded eagerly and ordered by sortCode. Size owns the link through its goods field, so each
	 * Size added must also point back to this Goods for goods_id to be written. CascadeType.ALL
	 * saves and removes sizes together with the goods.
	 */
	@JSONField(serialize = false, deserialize = false)	
	public Set<Size> getSizes() {
		return sizes;
	}

	public void setSizes(Set<Size> sizes) {
		this.sizes = sizes;
	}
	@JSONField(serialize = false, deserialize = false)	
	public Set<GoodsSellout> getGoodsSellouts() {
		return goodsSellouts;
	}

	public void setGoodsSellouts(Set<GoodsSellout> goodsSellouts) {
		this.goodsSellouts = goodsSellouts;
	}

	public Integer getIsSellout() {
		return isSellout;
	}

	public void setIsSellout(Integer isSellout) {
		this.isSellout = isSellout;
	}

	/**
	 * status is kept out of JSON in both directions, unlike start, which fastjson still reads and
	 * writes.
	 */
	@JSONField(serialize = false, deserialize = false)	
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	/**
	 * Goods owns box_machine_goods; the set loads lazily in ascending machine id order and is left
	 * out of JSON.
	 */
	@JSONField(serialize = false, deserialize = false)	
	public Set<Machine> getMachines() {
		return machines;
	}

	public void setMachines(Set<Machine> machines) {
		this.machines = machines;
	}
	/**
	 * isAttach starts at 0 in Java, matching its column default, so a new object inserts 0 unless
	 * changed.
	 */
	public Integer getIsAttach() {
		return isAttach;
	}

	public void setIsAttach(Integer isAttach) {
		this.isAttach = isAttach;
	}

	public Integer getIsBlank() {
		return isBlank;
	}

	public void setIsBlank(Integer isBlank) {
		this.isBlank = isBlank;
	}

	public String getInCode() {
		return inCode;
	}

	public void setInCode(String inCode) {
		this.inCode = inCode;
	}

	public String getJaneSearch() {
		return janeSearch;
	}

	public void setJaneSearch(String janeSearch) {
		this.janeSearch = janeSearch;
	}

	/**
	 * Goods owns box_rel_supplier_category_goods. This getter has no JSONField mark, so
	 * serializing a Goods reads this lazy set and needs an open persistence context.
	 */
	public Set<SupplierCategory> getSupplierCategorys() {
		return supplierCategorys;
	}

	public void setSupplierCategorys(Set<SupplierCategory> supplierCategorys) {
		this.supplierCategorys = supplierCategorys;
	}

	/**
	 * Stored as a plain int column with no foreign key, so nothing at the database level checks
	 * that the id exists.
	 */
	public Integer getShopperChildId() {
		return shopperChildId;
	}

	public void setShopperChildId(Integer shopperChildId) {
		this.shopperChildId = shopperChildId;
	}

	public Integer getOuterSupportId() {
		return outerSupportId;
	}

	public void setOuterSupportId(Integer outerSupportId) {
		this.outerSupportId = outerSupportId;
	}

	public Integer getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(Integer isRecommend) {
		this.isRecommend = isRecommend;
	}

	/**
	 * Also read by fastjson when a Goods is serialized, which touches this lazy set.
	 */
	public Set<PackageGoods> getPackageGoods() {
		return packageGoods;
	}

	public void setPackageGoods(Set<PackageGoods> packageGoods) {
		this.packageGoods = packageGoods;
	}

	public Integer getIsPackage() {
		return isPackage;
	}

	public void setIsPackage(Integer isPackage) {
		this.isPackage = isPackage;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * isWeight starts at 0 in Java, matching its column default.
	 */
	public Integer getIsWeight() {
		return isWeight;
	}

	public void setIsWeight(Integer isWeight) {
		this.isWeight = isWeight;
	}

	public Long getThirdGoodsId() {
		return thirdGoodsId;
	}

	public void setThirdGoodsId(Long thirdGoodsId) {
		this.thirdGoodsId = thirdGoodsId;
	}
}
