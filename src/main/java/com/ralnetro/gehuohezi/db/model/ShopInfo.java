/*
 * Holds one shop row, read and written by ShopInfoDao and also used as the element type of
 * ResponseShop's list. The full constructor takes the fields in the table's column order, which
 * ShopInfoDao.readEntity relies on. All fields are changed only through the plain getters and
 * setters; no setter checks its value.
 */
package com.ralnetro.gehuohezi.db.model;

/**
 * 店铺信息：start、end 为服务期（yyyy-MM-dd，未购买时为空），admin 为用户在店铺中的角色（0 店员，1 管理员，2 店主）
 */
public class ShopInfo {

	/**
	 * This is the primary key in SHOP_INFO, so it must be non-null and unique for the object to be
	 * stored.
	 */
	private String shopid;
	private String shop;
	private String brand;
	private String brandid;
	private String channelid;
	private String province;
	private String city;
	private String area;
	private String address;
	private String start;
	private String end;
	private String level;
	private int admin;
	private long create;
	private int boxnum;

	/**
	 * Leaves every String null and admin, create and boxnum at 0. By the role codes in the class
	 * comment, an admin of 0 means a clerk.
	 */
	public ShopInfo() {
	}

	/**
	 * The parameter order must stay in step with the order in which ShopInfoDao.readEntity passes
	 * the cursor cells. Swapping two String parameters would compile, yet it would load, for
	 * example, the city into the area field.
	 */
	public ShopInfo(String shopid, String shop, String brand, String brandid, String channelid, String province, String city, String area, String address, String start, String end, String level, int admin, long create, int boxnum) {
		this.shopid = shopid;
		this.shop = shop;
		this.brand = brand;
		this.brandid = brandid;
		this.channelid = channelid;
		this.province = province;
		this.city = city;
		this.area = area;
		this.address = address;
		this.start = start;
		this.end = end;
		this.level = level;
		this.admin = admin;
		this.create = create;
		this.boxnum = boxnum;
	}

	public String getShopid() {
		return shopid;
	}

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getBrandid() {
		return brandid;
	}

	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}

	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public int getAdmin() {
		return admin;
	}

	public void setAdmin(int admin) {
		this.admin = admin;
	}

	public long getCreate() {
		return create;
	}

	public void setCreate(long create) {
		this.create = create;
	}

	public int getBoxnum() {
		return boxnum;
	}

	public void setBoxnum(int boxnum) {
		this.boxnum = boxnum;
	}
}
