/*
 * Runs single-value queries and updates against the sale, saleorder, lotnumber, code and settings
 * tables, and launches OpenCashDrawer.bat to open a cash drawer. Most query methods open their own
 * connection through connDB in try-with-resources, print any SQLException, and fall back to 0,
 * false or "" when no row comes back. updateTxtSaleYes, plusLimitLotNumber and selectFiledOne
 * instead use a Connection the caller passes in and do not close it, so several calls can share
 * one connection. Several methods splice a table or column name into the SQL and bind only the
 * values as parameters.
 */
package NorsaNex;

import java.awt.Desktop;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class ClassAboutSQL2 {

	DecimalFormat dfComma = new DecimalFormat("#,###.00");
	double total, cost;
	boolean nameBusiness, chkBecome, chkSale;
	int sumSaleOrSaleOrder = 0;
	
	// значение одного поля по randcode
	public static double getOneFix(String f, String rCode) {
		
		double totalFix = 0.0;

		// WHERE fixes one randcode, so GROUP BY leaves at most one group, and the non-aggregated
		// column f is read from one of that bill's rows; no row gives 0.0.
		String sql =
			"SELECT " + f + " AS total " +
			"FROM sale " +
			"WHERE randcode = ? " +
			"GROUP BY randcode";

		try (Connection con = new MySQLConnect().connDB();
	    	 PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, rCode);

	        ResultSet rs = ps.executeQuery();

	        if (rs.next()) {
	            totalFix = rs.getDouble("total");
	        }

		} catch (Exception e) {
			e.printStackTrace();
		}

		return totalFix;
	}
	
	// сумма фиксированных полей по дате и типу продажи
	public static double getSumFixByType(String dateStart, String dateEnd, String f, String t) {
	    
	    double totalFix = 0.0;

	    // The inner query takes MAX(f) per randcode, so a value repeated on every row of a bill
	    // counts once. For example, bill A has three rows with fix 10 and bill B has one row with
	    // 5: the inner query gives 10 and 5 and the sum is 15, not 35. BETWEEN includes both
	    // dates.
	    String sql =
	        "SELECT SUM(fix) AS total " +
	        "FROM (" +
	        "  SELECT randcode, MAX(" + f + ") AS fix " +
	        "  FROM sale " +
	        "  WHERE dateeng BETWEEN ? AND ? AND typebuy=? " +
	        "  GROUP BY randcode " +
	        ") t";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, dateStart);
	        ps.setString(2, dateEnd);
	        ps.setString(3, t);

	        ResultSet rs = ps.executeQuery();

	        if (rs.next()) {
	            // With no matching rows, SUM yields SQL NULL, which getDouble reads as 0.0.
	            totalFix = rs.getDouble("total");
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return totalFix;
	}
	
	// сумма фиксированных полей по дате и пользователю
	public static double getSumFixByUser(String dateStart, String dateEnd, String f, String user) {
	    
	    double totalFix = 0.0;

	    // Same per-bill MAX-then-SUM as getSumFixByType, filtered by the user column instead of
	    // typebuy.
	    String sql =
	        "SELECT SUM(fix) AS total " +
	        "FROM (" +
	        "  SELECT randcode, MAX(" + f + ") AS fix " +
	        "  FROM sale " +
	        "  WHERE dateeng BETWEEN ? AND ? AND user=? " +
	        "  GROUP BY randcode " +
	        ") t";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, dateStart);
	        ps.setString(2, dateEnd);
	        ps.setString(3, user);

	        ResultSet rs = ps.executeQuery();

	        if (rs.next()) {
	            totalFix = rs.getDouble("total");
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return totalFix;
	}
		
	// сумма фиксированных полей по дате
	public static double getSumFix(String dateStart,String dateEnd,String f) {
	    
		double totalFix = 0.0;

		// Same per-bill MAX-then-SUM with only the inclusive date range as the filter.
		String sql =
			"SELECT SUM(fix) AS total " +
			"FROM (" +
			"  SELECT randcode, MAX(" + f + ") AS fix " +
			"  FROM sale " +
			"  WHERE dateeng BETWEEN ? AND ? " +
			"  GROUP BY randcode " +
			") t";

		try (Connection con = new MySQLConnect().connDB();
	     PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, dateStart);
	        ps.setString(2, dateEnd);

	        ResultSet rs = ps.executeQuery();

	        if (rs.next()) {
	            totalFix = rs.getDouble("total");
	        }

		} catch (Exception e) {
			e.printStackTrace();
		}

		return totalFix;
	}

	// -------------------------------------------------------------------------------
	
	public void openDrawer1() {
	    
		// A relative path, resolved against the JVM's working directory, both for the exists check
		// and for cmd.exe.
		String file = "OpenCashDrawer.bat";

		try {

			File f = new File(file);

			if (!f.exists()) {
				System.out.println("File does not exist");
				return;
			}

			ProcessBuilder pb = new ProcessBuilder("cmd.exe", "/c", file);
			pb.redirectErrorStream(true);

			// waitFor blocks the calling thread until the batch file exits, so a batch file that
			// never returns holds this call.
			Process process = pb.start();

			// ждём завершения bat
			process.waitFor();

			// принудительно завершаем
			process.destroy();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		System.out.println("รอออ");

	}

	public void openDrawer() {
	    
		try {

			File file = new File("OpenCashDrawer.bat");

			if (!file.exists()) {
				System.out.println("File not found");
				return;
			}

			// запуск bat
			Desktop.getDesktop().open(file);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// убираем cmd окно
		new Thread(new Runnable() {

			@Override
			public void run() {

				try {

					// The 1200 ms pause gives the launched batch file time to reach the drawer
					// before its window is killed.
					Thread.sleep(1200);

					try {
						// Only descendants of this JVM whose command path ends with cmd.exe are
						// force-killed. Failures are ignored, so cleanup never reaches the caller.
						ProcessHandle.current().descendants().filter(p -> p.info().command().orElse("").endsWith("cmd.exe")).forEach(ProcessHandle::destroyForcibly);
					} catch (Exception e) {
					}

				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

		}).start();

	}

	public boolean chkCustDisplay() {
	    
		String sql = "SELECT open FROM customerdisplay LIMIT 1";

		try (Connection con = new MySQLConnect().connDB();
		     PreparedStatement ps = con.prepareStatement(sql);
		     ResultSet rs = ps.executeQuery()) {

			if (rs.next()) {
				// Only the first row counts. The match ignores case, so "yes" also opens, and a
				// NULL open gives false.
				return "YES".equalsIgnoreCase(rs.getString("open"));
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return false;
	}

	public boolean openCloseCashDrawer() {
	    
		String sql = "SELECT open FROM opencashdrawer LIMIT 1";

		try (Connection con = new MySQLConnect().connDB();
		     PreparedStatement ps = con.prepareStatement(sql);
		     ResultSet rs = ps.executeQuery()) {

			if (rs.next()) {
				// Same first-row, case-insensitive "YES" rule as chkCustDisplay, read from the
				// opencashdrawer table.
				return "YES".equalsIgnoreCase( rs.getString("open"));
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return false;
	}
	
	public double selectCostByCode(String code) {

	    String sql = "SELECT cost FROM code WHERE code = ?";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, code);

	        try (ResultSet rs = ps.executeQuery()) {

	            if (rs.next()) {
	                // Returns 0 both when no row matches the code and when cost is NULL, so a
	                // caller cannot tell the two apart.
	                return rs.getDouble("cost");
	            }

	        }

	    } catch (SQLException e) {
	        e.printStackTrace();
	    }

	    return 0;
	}

	// นับจำนวนแถวทั้งหมด
	public int sumTotalSQL(String tbl) {

	    // COUNT(bid) counts only rows whose bid is not NULL. The table name is inserted as-is.
	    String sql = "SELECT COUNT(bid) AS cnt FROM " + tbl;

	    try (Connection con = new MySQLConnect().connDB();
	         Statement stm = con.createStatement();
	         ResultSet rs = stm.executeQuery(sql)) {

	        if (rs.next()) {
	            return rs.getInt("cnt");
	        }

	    } catch (SQLException e) {
	        e.printStackTrace();
	    }

	    return 0;
	}
	
	public int sumTotalSpareSale(String tbl, String getRc) {

	    // Counts the rows of one bill in the given table, with the same non-NULL rule for bid as
	    // sumTotalSQL.
	    String sql = "SELECT COUNT(bid) AS cnt FROM " + tbl + " WHERE randcode = ?";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, getRc);

	        try (ResultSet rs = ps.executeQuery()) {
	            if (rs.next()) {
	                return rs.getInt("cnt");
	            }
	        }

	    } catch (SQLException e) {
	        e.printStackTrace();
	    }

	    return 0;
	}
	
	public double sumTotalSQLRandcode(String table, String field, String randcode) {

	    double totals = 0.0;
	    // SUM adds every row of the bill. For three rows holding 10 each, the result is 30, while
	    // fixValueRandcode gives 10.
	    String sql = "SELECT SUM(" + field + ") FROM " + table + " WHERE randcode = ?";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, randcode);

	        ResultSet rs = ps.executeQuery();
	        if (rs.next()) {
	            totals = rs.getDouble(1);
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return totals;
	}
	
	public double fixValueRandcode(String table, String field, String randcode) {

	    double value = 0.0;
	    // MAX reads one value from a bill's rows when the value repeats per row; no row or NULL
	    // gives 0.0.
	    String sql = "SELECT MAX(" + field + ") FROM " + table + " WHERE randcode = ?";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, randcode);

	        ResultSet rs = ps.executeQuery();
	        if (rs.next()) {
	            value = rs.getDouble(1);
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return value;
	}
	
	// ผลรวมทั้งหมด
	public double sumTotalSQLDateByType(String tbl, String field, String date1, String date2, String field2, String fSQL) {
		
		// field2 is a column name spliced into the SQL, and fSQL is the value bound for it. The
		// date range is inclusive.
		String sql = "SELECT SUM(" + field + ") AS total FROM " + tbl + " WHERE dateeng BETWEEN ? AND ? AND " + field2 + " = ?";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, date1);
	        ps.setString(2, date2);
	        ps.setString(3, fSQL);

	        try (ResultSet rs = ps.executeQuery()) {
	            if (rs.next()) {
	                return rs.getDouble("total");
	            }
	        }

	    } catch (SQLException e) {
	        e.printStackTrace();
	    }

	    return 0;
	}

	public double sumTotalSQLDate(String tbl, String field, String date1, String date2) {
		
		String sql = "SELECT SUM(" + field + ") AS total FROM " + tbl + " WHERE dateeng BETWEEN ? AND ?";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, date1);
	        ps.setString(2, date2);

	        try (ResultSet rs = ps.executeQuery()) {
	            if (rs.next()) {
	                return rs.getDouble("total");
	            }
	        }

	    } catch (SQLException e) {
	        e.printStackTrace();
	    }

	    return 0;
	}
	
	// กันของขาย
	public void updateTxtSaleYes(Connection con, String code) throws Exception {
		
		// Sets chksale on every saleorder row with this code. It uses the caller's connection and
		// lets exceptions propagate.
		String sql = "UPDATE saleorder SET chksale = 'YES' WHERE code = ?";

	    try (PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, code);

	        ps.executeUpdate();

	    }
	}

	
	// เช็ค lotNumber ว่ามีไหม
	public boolean checkLotNumber(String code, String lotNo) {
		
		String sql = "SELECT 1 FROM lotnumber WHERE code = ? AND lotnumber = ?";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, code);
	        ps.setString(2, lotNo);

	        try (ResultSet rs = ps.executeQuery()) {

	            // ถ้ามีข้อมูล แปลว่ามีอยู่จริง
	            return rs.next();

	        }

	    } catch (SQLException e) {
	        e.printStackTrace();
	    }

	    return false;
	}
	
	// ลบจำนวน (total - ค่าใหม่) เพิ่ม (เพิ่มจำนวน)
	public void plusLimitLotNumber(Connection con, String code, String lotNum, BigDecimal newLot,BigDecimal oldLot) throws Exception {
		
		// Applies the change in place: total + oldLot - newLot. Note that oldLot is bound first
		// although newLot is declared first. Example: total 100, oldLot 5, newLot 8 gives 97; a
		// smaller new quantity raises the stock.
		String sql = "UPDATE lotnumber SET total = (total + ?) - ? WHERE code = ? AND lotnumber = ?";

	    try (PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setBigDecimal(1, oldLot);
	        ps.setBigDecimal(2, newLot);
	        ps.setString(3, code);
	        ps.setString(4, lotNum);

	        ps.executeUpdate();

	    }
	}

	
	public String selectLotNumberForTBL(String code) {
	
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try (con) {
			String sql = "SELECT lotnumber, dateexpth FROM lotnumber WHERE code = ?";
			PreparedStatement stm = con.prepareStatement(sql);
			stm.setString(1, code);
			stm.execute();
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				String lotNum = r.getString("lotnumber");
				String dateG = r.getString("dateexpth");
				// Returns on the first row, so only one "lot:date" string comes back. A NULL date
				// shows as "L1:null". The close calls below run only when no row matched.
				return lotNum+":"+dateG;
	        }
			
			stm.close();
			con.close();			
		}catch (Exception e1) {
			e1.printStackTrace();
		}		
		return "";		
	}
	
	// เช็ค lotnumber ที่ field ที่ระบุเป็น YES
	public boolean checkLotNumber(String tbl,String code, String lotNo) {
	
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try (con) {
			// tbl is a column name that must hold 'YES' for the lot to count. Errors are shown in
			// a dialog as well as printed.
			String sql = "SELECT lotnumber FROM lotnumber WHERE "+tbl+"='YES' AND code = ? AND lotnumber = ?";
			PreparedStatement stm = con.prepareStatement(sql);
			stm.setString(1, code);
			stm.setString(2, lotNo);
			stm.execute();
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				return true;
	        }
			
			stm.close();
			con.close();			
		}catch (Exception e1) {
			JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้"+e1);
			e1.printStackTrace();
		}		
		return false;		
	}
	
	// เวลาคลิกเอาสินค้า lotnumber มาใส่
	public void selectLotNumberForClick(String code,JComboBox jcb) {
		
		// The combo is cleared before the query, so it stays empty when the code has no lots or
		// the query fails.
		jcb.removeAllItems();
		
		MySQLConnect c = new MySQLConnect();
		Connection con = c.connDB();
		try (con) {
			String sql = "SELECT lotnumber, dateexpth FROM lotnumber WHERE code = ?";
			PreparedStatement stm = con.prepareStatement(sql);
			stm.setString(1, code);
			stm.execute();
			ResultSet r = stm.getResultSet();
			while (r.next()) {
				String lotNum = r.getString("lotnumber");
				String dateG = r.getString("dateexpth");
				// Items use the same "lot:date" form as selectLotNumberForTBL, so callers can
				// split on ':'.
				jcb.addItem(lotNum+":"+dateG);
	        }
			
			stm.close();
			con.close();			
		}catch (Exception e1) {
			e1.printStackTrace();
		}		
	}
	
	// เลือก lotnumber
	public String selectLotForEdit(String rCode, String code) {//เอา lotnumber ที่เป็น field มาเลือกว่า อันไหนมี ให้เอาอันนั้น
		
	    String sql = "SELECT lotnumber, dateexp FROM sale WHERE randcode = ? AND code = ?";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, rCode);
	        ps.setString(2, code);

	        try (ResultSet rs = ps.executeQuery()) {

	            // Only the first sale row for this bill and code is looked at. If its lot is NULL
	            // or empty, the result is "" even when later rows carry a lot.
	            if (rs.next()) {

	                String lotNum = rs.getString("lotnumber");

	                // เช็คก่อน
	                if (lotNum != null && !lotNum.isEmpty()) {
	                    // Reads dateexp from sale, while the lotnumber-based methods read
	                    // dateexpth.
	                    String dateG = rs.getString("dateexp");
	                    return lotNum + ":" + dateG;
	                }

	            }

	        }

	    } catch (SQLException e) {
	        e.printStackTrace();
	    }

	    return "";
	}
	
	// เวลาคลิกเอาสินค้า lotnumber มาใส่ combobox
	public void loadLotNumberToCombo(String code, JComboBox<String> combo) {//เอาเอาlotnumberใส่ combobox

	    // Clears the combo first and then adds one "lot:date" item per lot row, in result-set
	    // order.
	    combo.removeAllItems();

	    String sql = "SELECT lotnumber, dateexpth FROM lotnumber WHERE code = ?";

	    try (Connection con = new MySQLConnect().connDB();
	         PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, code);

	        try (ResultSet rs = ps.executeQuery()) {

	            while (rs.next()) {

	                String lotNum = rs.getString("lotnumber");
	                String dateG  = rs.getString("dateexpth");

	                combo.addItem(lotNum + ":" + dateG);

	            }

	        }

	    } catch (SQLException e) {
	        e.printStackTrace();
	    }
	}
	
	// เลือก field เดียว
	public String selectFiledOne(Connection con, String f, String t, String rCode) throws Exception {

	    // The column is both selected and filtered, so a match returns rCode itself. For example,
	    // f = "randcode" and rCode = "R1" gives "R1" if any row has it, or "" otherwise; this
	    // works as an existence check on the caller's connection.
	    String sql = "SELECT " + f + " FROM " + t + " WHERE " + f + " = ?";

	    try (PreparedStatement ps = con.prepareStatement(sql)) {

	        ps.setString(1, rCode);

	        try (ResultSet rs = ps.executeQuery()) {
	            if (rs.next()) {
	                return rs.getString(f);
	            }
	        }

	    } catch (SQLException e) {
	        e.printStackTrace();
	    }

	    return "";
	}

	public static void main(String[] args) {
	}

}
