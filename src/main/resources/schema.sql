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

-- == FMCG goods ==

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
