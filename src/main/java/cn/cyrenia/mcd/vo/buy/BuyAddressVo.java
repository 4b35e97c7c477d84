/*
 * Plain holder for a delivery address: recipient, phone and address text, each with a getter and
 * setter; unlike most data objects here it is not Serializable.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 收货地址信息
 *
 */
public class BuyAddressVo {
	private String name;//收货人
	private String phone;//联系电话
	private String address;//收货地址

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
