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

-- == FMCG stock, suppliers, POS orders, statistics ==
