-- tables, functions and procedures that the DAOs' native SQL reads and no entity maps

-- == shops, employees, positions, machines ==

-- shop types (ShopperDaoImpl.findShoperType)
CREATE TABLE IF NOT EXISTS box_type_defined (
  id INT AUTO_INCREMENT PRIMARY KEY,
  typeId VARCHAR(32),
  is_fast_type INT
);

-- menus granted to a role in a project (MenuDaoImpl.findMenu)
CREATE TABLE IF NOT EXISTS box_menu_role_ref (
  menu_id INT,
  role_id INT,
  project VARCHAR(32)
);

-- Alipay service market order items (ServiceOrderDaoImpl.getServicemarketInfo)
CREATE TABLE IF NOT EXISTS box_servicemarket_order_item (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_status VARCHAR(32),
  shop_id VARCHAR(64),
  commodity_id VARCHAR(64)
);

-- == goods, categories, orders, Alipay trades, coupons ==

-- pay models: an order's pay_model is a prop_value (orders, FMCG orders and their statistics)
CREATE TABLE IF NOT EXISTS box_pay_model (
  id INT AUTO_INCREMENT PRIMARY KEY,
  prop_value VARCHAR(32),
  descript VARCHAR(64)
);

-- categories taken off the shelf in a shop (CategoryDaoImpl.queryByGoodsName, ThirdDiscountDaoImpl)
CREATE TABLE IF NOT EXISTS box_category_offshelves (
  id INT AUTO_INCREMENT PRIMARY KEY,
  category_id BIGINT,
  shopper_id INT
);

-- a shop's own price of a goods size (CategoryDaoImpl.queryByGoodsName, ThirdDiscountDaoImpl)
CREATE TABLE IF NOT EXISTS box_size_extends (
  id INT AUTO_INCREMENT PRIMARY KEY,
  size_id INT,
  shopper_id INT,
  price DOUBLE
);

-- refunds of orders: out_trade_no is the order number (OrderDaoImpl)
CREATE TABLE IF NOT EXISTS box_electronic_refund_record (
  id INT AUTO_INCREMENT PRIMARY KEY,
  out_trade_no VARCHAR(64),
  trade_no VARCHAR(64),
  out_request_no VARCHAR(64),
  buyer_logon_id VARCHAR(64),
  send_back_fee DOUBLE,
  create_date DATETIME,
  refund_job_num VARCHAR(32),
  refund_mode INT
);

-- a shop's settings by name, e.g. IS_OPEN_INVOICE = '1' (OrderDaoImpl.findInvoice)
CREATE TABLE IF NOT EXISTS box_shopper_config (
  id INT AUTO_INCREMENT PRIMARY KEY,
  shopper_id INT,
  prop_name VARCHAR(64),
  prop_value VARCHAR(255)
);

-- invoices asked for an order (OrderDaoImpl.findInvoice)
CREATE TABLE IF NOT EXISTS box_order_invoice (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_num VARCHAR(64),
  type INT,
  invoice_header VARCHAR(128),
  duty_paragraph VARCHAR(64),
  state INT,
  create_time DATETIME
);

-- Alipay's error answers for an order (OrderDaoImpl.findAlipayExceptionOrderByOrderNum, findElectronicOrderNum)
CREATE TABLE IF NOT EXISTS box_alipay_exception_order (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_num VARCHAR(64),
  error_code VARCHAR(64),
  error_des VARCHAR(255),
  result_code VARCHAR(64)
);

-- orders paid through the bank channel (OrderDaoImpl.findMyBankOrderByOrderNum)
CREATE TABLE IF NOT EXISTS box_bank_order (
  id INT AUTO_INCREMENT PRIMARY KEY,
  out_trade_no VARCHAR(64),
  merchant_order_no VARCHAR(64),
  pay_channel_order_no VARCHAR(64),
  scan_type VARCHAR(32),
  channel_type VARCHAR(32)
);

-- total refunded of an order (OrderDaoImpl.getRefundByOrderNum, the call model is passed through, unused)
CREATE OR REPLACE FUNCTION fn_calTotalRefundByOrderNum(p_order_num VARCHAR(64), p_call_model INT) RETURNS DOUBLE
  READS SQL DATA
  RETURN (SELECT IFNULL(SUM(send_back_fee), 0) FROM box_electronic_refund_record WHERE out_trade_no = p_order_num);

-- the Alipay exception orders whose number holds the given one (OrderDaoImpl.findExceptionOrderNums)
CREATE OR REPLACE PROCEDURE findElectronicOrderNum(IN p_order_num VARCHAR(64))
  SELECT DISTINCT order_num FROM box_alipay_exception_order WHERE order_num LIKE CONCAT('%', p_order_num, '%');

-- orders of a machine by date, forced by OrderDaoImpl.findRefundAmount
CREATE INDEX IF NOT EXISTS IDX_MACHINE_ID_ORDER_DATE ON box_order (machine_id, order_date);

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

-- units of measure: box_fmcg_goods.unit_code is a unit_code
CREATE TABLE IF NOT EXISTS box_fmcg_unit (
  id INT AUTO_INCREMENT PRIMARY KEY,
  unit_code VARCHAR(32),
  unit_name VARCHAR(32)
);

-- which supplier supplies which goods
CREATE TABLE IF NOT EXISTS box_fmcg_sup_goods_ref (
  id INT AUTO_INCREMENT PRIMARY KEY,
  goods_id INT,
  supplier_id INT
);

-- lines of a POS order (box_fmcg_order); is_back = 1 for a returned line
CREATE TABLE IF NOT EXISTS box_fmcg_order_item (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_id INT,
  order_num VARCHAR(64),
  trade_no VARCHAR(64),
  goods_id INT,
  goods_code VARCHAR(64),
  goods_name VARCHAR(128),
  size_type VARCHAR(64),
  original_price DECIMAL(12,2),
  vip_price DECIMAL(12,2),
  buy_count DECIMAL(12,3),
  buy_price DECIMAL(12,2),
  cost_amount DECIMAL(12,2),
  is_weight INT,
  is_back INT,
  promotion_type VARCHAR(32)
);

-- electronic payments of POS orders
CREATE TABLE IF NOT EXISTS box_fmcg_electronic_trade_record (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_num VARCHAR(64),
  third_trade_no VARCHAR(64),
  buyer_id VARCHAR(64),
  partner VARCHAR(64),
  buyer_email VARCHAR(128),
  order_amount DECIMAL(12,2),
  total_price DECIMAL(12,2),
  total_pay DECIMAL(12,2),
  pay_time DATETIME
);

-- promotion types of order lines
CREATE TABLE IF NOT EXISTS box_fmcg_order_promotion (
  id INT AUTO_INCREMENT PRIMARY KEY,
  promotion_type VARCHAR(32)
);

-- lines of a stock-take (box_fmcg_check)
CREATE TABLE IF NOT EXISTS box_fmcg_check_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  check_num VARCHAR(64),
  goods_id INT,
  sale_price DECIMAL(12,2),
  stock_quantity_current DECIMAL(12,3),
  check_quantity DECIMAL(12,3),
  check_amount DECIMAL(12,2),
  remark VARCHAR(255)
);

-- == FMCG stock, suppliers, POS orders, statistics ==

-- delivery lines, by stock_out_num (FmcgStockOutDaoImpl.stockOutGoodsDetail, deleteStockOutDetail)
CREATE TABLE IF NOT EXISTS box_fmcg_stock_out_detail (
  id INT AUTO_INCREMENT PRIMARY KEY,
  stock_out_num VARCHAR(64),
  goods_id INT,
  large_unit_goods_id INT,
  sale_price DECIMAL(19,2),
  cost_price DECIMAL(19,2),
  stock_quantity_current DECIMAL(19,2),
  stock_quantity_out DECIMAL(19,2),
  stock_cost_amount_out DECIMAL(19,2)
);

-- the parts of a mixed payment (order pay_model 50), one per pay model (FmcgStatisticsDaoImpl)
CREATE TABLE IF NOT EXISTS box_fmcg_order_mix_pay (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_num VARCHAR(64),
  pay_model VARCHAR(32),
  total_price DECIMAL(19,2),
  promotion_price DECIMAL(19,2),
  third_promotion_fee DECIMAL(19,2),
  third_platform_promotion_fee DECIMAL(19,2)
);

-- FMCG refunds; refund_mode '1' is one kind, anything else the other (FmcgOrderDaoImpl.getRefundOrderList, FmcgStatisticsDaoImpl)
CREATE TABLE IF NOT EXISTS box_fmcg_electronic_refund_record (
  id INT AUTO_INCREMENT PRIMARY KEY,
  order_num VARCHAR(64),
  trade_no VARCHAR(64),
  create_time DATETIME,
  refund_fee DECIMAL(19,2),
  refund_mode VARCHAR(8),
  refund_job_num INT,
  send_back_fee DECIMAL(19,2)
);
