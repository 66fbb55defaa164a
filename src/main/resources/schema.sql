-- tables, functions and procedures that the DAOs' native SQL reads and no entity maps

-- == shops, employees, positions, machines ==

-- shop types (ShopperDaoImpl.findShoperType)
CREATE TABLE IF NOT EXISTS box_type_defined (
  id INT AUTO_INCREMENT PRIMARY KEY,
  typeId VARCHAR(32),
  is_fast_type INT
);

-- == goods, categories, orders, Alipay trades, coupons ==

-- == Koubei and Alipay marketing ==

-- == FMCG goods ==

-- == FMCG stock, suppliers, POS orders, statistics ==
