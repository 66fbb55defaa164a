-- tables, functions and procedures that the DAOs' native SQL reads and no entity maps

-- == shops, employees, positions, machines ==

-- shop types (ShopperDaoImpl.findShoperType)
CREATE TABLE IF NOT EXISTS box_type_defined (
  id INT AUTO_INCREMENT PRIMARY KEY,
  typeId VARCHAR(32),
  is_fast_type INT
);

-- == goods, categories, orders, Alipay trades, coupons ==

-- pay models: an order's pay_model is a prop_value (orders, FMCG orders and their statistics)
CREATE TABLE IF NOT EXISTS box_pay_model (
  id INT AUTO_INCREMENT PRIMARY KEY,
  prop_value VARCHAR(32),
  descript VARCHAR(64)
);

-- == Koubei and Alipay marketing ==

-- shops a campaign (or an intelligent promo) applies to (ThirdCampaignDaoImpl, ThirdInteligentPromoDaoImpl.saveSuitShop)
CREATE TABLE IF NOT EXISTS box_third_campaign_suit_shop (
  camp_id VARCHAR(64),
  shop_id VARCHAR(64)
);

-- goods a voucher applies to (ThirdDiscountDaoImpl)
CREATE TABLE IF NOT EXISTS box_third_discount_suit_goods (
  third_discount_id BIGINT,
  camp_id VARCHAR(64),
  goods_id INT,
  goods_code VARCHAR(64)
);

-- Alipay shops a voucher applies to (ThirdDiscountDaoImpl)
CREATE TABLE IF NOT EXISTS box_third_discount_suit_shop (
  third_discount_id BIGINT,
  camp_id VARCHAR(64),
  shop_id VARCHAR(64)
);

-- verified vouchers (ThirdDiscountDaoImpl.countByShopperId)
CREATE TABLE IF NOT EXISTS box_third_discount_verify_record (
  id INT AUTO_INCREMENT PRIMARY KEY,
  item_id VARCHAR(64),
  total_price DECIMAL(20,2)
);

-- commission missions of vouchers (ThirdDiscountDaoImpl.findActiveList)
CREATE TABLE IF NOT EXISTS box_commission_mission (
  id INT AUTO_INCREMENT PRIMARY KEY,
  third_discount_id BIGINT
);

-- Koubei images of vouchers (ThirdDiscountDaoImpl)
CREATE TABLE IF NOT EXISTS box_koubei_imginfo (
  image_id VARCHAR(64),
  image_url VARCHAR(255)
);

-- Alipay shops a Koubei item is sold in (KoubeiItemDaoImpl, ThirdDiscountDaoImpl.listKoubeiCateringItemTickets)
CREATE TABLE IF NOT EXISTS box_koubei_item_suit_shop (
  item_id VARCHAR(64),
  shop_id VARCHAR(64)
);

-- standard goods prices of a shopper, by goods code (ThirdDiscountDaoImpl.listDiscountGoods)
CREATE TABLE IF NOT EXISTS box_standard_price (
  goods_id INT,
  goods_name VARCHAR(64),
  size VARCHAR(32),
  price DECIMAL(20,2),
  img_path VARCHAR(255),
  code VARCHAR(64),
  shopper_id INT
);

-- == FMCG goods ==

-- == FMCG stock, suppliers, POS orders, statistics ==
