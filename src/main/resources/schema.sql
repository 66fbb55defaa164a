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

-- == Koubei and Alipay marketing ==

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
