/*
 * Reads and flags locally stored records for upload to a server, using SQL text run through
 * DBAdapter. The Select_ methods return open cursors over rows still waiting to be uploaded,
 * meaning SyncStatus is NULL, '0' or '2'; header queries add lookup names through LEFT JOINs, and
 * detail queries follow their header's status through an INNER JOIN. The Update_SyncStatus_
 * methods write a new SyncStatus to the rows matched by the same filter, so selecting, uploading
 * and then updating covers one set of rows if nothing changes in between. The Exist_ methods only
 * report whether matching rows exist. Every method writes the shared static fields cmdtext and
 * result, so these hold only the last call's values.
 */
package com.prirario.smartutility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

public class UploadData
{
	/**
	 * Boxed flag written by the Update_ and Exist_ methods just before they return it; it is
	 * shared by all callers rather than local to a call.
	 */
	private static Boolean result;
	/**
	 * SQL text of the most recent query, overwritten by Get_SalesmanNo and by each Select_ and
	 * Exist_ method before it runs.
	 */
	private static String cmdtext;
	
	/**
	 * Picks a sales number in two steps: first a Sales row whose SalesNo equals its own SupNo,
	 * then, if there is none, the lowest SalesNo in text order. It returns "" when the table is
	 * empty. Example: for rows (S2, SupNo S2) and (S1, SupNo S9) it returns S2; for rows (S1, S9)
	 * and (S3, S4) no row matches itself, so it returns S1.
	 */
	public static String Get_SalesmanNo()
	{
		cmdtext = " SELECT SalesNo FROM Sales WHERE SalesNo = SupNo";
		Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
		try
		{
			// With several self-supervised rows, moveToFirst returns whichever one the database
			// yields first, because this query has no ORDER BY.
			if(cur_table.getCount() > 0)
			{
				// Returning inside try still runs the finally block, which closes the cursor after
				// getString has read the value.
				if(cur_table.moveToFirst())
					return cur_table.getString(cur_table.getColumnIndex("SalesNo"));
			}
			else
			{
				// The first cursor is closed here because cur_table is about to be reassigned, and
				// the finally block can only close the cursor it refers to when the method exits.
				cur_table.close();
				cmdtext = " SELECT SalesNo FROM Sales ORDER BY SalesNo LIMIT 1";
				cur_table = DBAdapter.ExecuteQuery(cmdtext);
				if(cur_table.getCount() > 0)
				{
					if(cur_table.moveToFirst())
						return cur_table.getString(cur_table.getColumnIndex("SalesNo"));
				}
			}
		}
		finally
		{
			// Closes the cursor cur_table refers to on every exit path, including the early
			// returns above.
			cur_table.close();
		}

		// Reached only when neither query produced a row.
		return "";
	}
	
	//Sync Services
	public static Cursor Select_ServicesHeader()
	{
		// Service headers pending upload, widened with branch, salesperson, customer, area,
		// region, project address and province names. LEFT JOINs keep a header even when a lookup
		// row is missing; its lookup columns are then NULL. The address join needs both the
		// customer and the project's service address to match, and more than one matching address
		// row repeats the header. A NULL DocStatus fails the <> tests, so such headers are
		// excluded along with 'R' and 'N'.
		cmdtext = " SELECT h.*, s.SalesName, b.BranchName, c.CustName, c.AreaCode, a.AreaDesc, c.RegionCode, r.RegionDesc, p.serviceaddress, ca.ProvCode, Province.ProvDesc" +
			" FROM ServicesHeader h" +
			" LEFT JOIN Branch b ON h.BranchCode = b.branchid" +
			" LEFT JOIN Project p ON h.projectid = p.projectid" +
			" LEFT JOIN Sales s ON h.SalesNo = s.SalesNo" +
			" LEFT JOIN Customer c ON h.CustNo = c.CustNo" +
			" LEFT JOIN Area a ON c.AreaCode = a.areaid" +
			" LEFT JOIN Region r ON c.RegionCode = r.regionid" +
			" LEFT JOIN CustomerAddress ca ON c.CustNo = ca.CustNo AND p.serviceaddress = ca.BranchName" +
			" LEFT JOIN Province ON ca.ProvCode = Province.provinceid" +
			" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
			" AND h.DocStatus <> 'R' AND h.DocStatus <> 'N'";
		
        // Returns whatever DBAdapter gives back without checking it.
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        // The caller owns the returned cursor and must close it.
        return cur_table;
	}

	public static Cursor Select_ServicesDetail()
	{
		// Service detail lines whose header passes the same filter as Select_ServicesHeader, so
		// the lines line up with that header set. The INNER JOIN drops lines that have no header.
		// Header fields and item brand, description, category and class names are copied onto each
		// line.
		cmdtext = " SELECT d.*, h.DocDate, h.SalesNo, s.SalesName, h.BranchCode, b.BranchName, h.CustNo, c.CustName, c.AreaCode, a.AreaDesc, c.RegionCode, r.RegionDesc, p.serviceaddress, ca.ProvCode, Province.ProvDesc, i.Brand, i.ItemDesc, i.CategoryCode,Category.CategoryName, i.ClassCode,Class.ClassName" +
			" FROM ServicesDetail d" +
			" INNER JOIN ServicesHeader h ON d.DocNo = h.DocNo" +
			" LEFT JOIN Branch b ON h.BranchCode = b.branchid" +
			" LEFT JOIN Project p ON h.projectid = p.projectid" +
			" LEFT JOIN Sales s ON h.SalesNo = s.SalesNo" +
			" LEFT JOIN Customer c ON h.CustNo = c.CustNo" +
			" LEFT JOIN Area a ON c.AreaCode = a.areaid" +
			" LEFT JOIN Region r ON c.RegionCode = r.regionid" +
			" LEFT JOIN Item i ON d.ItemCode = i.ItemCode" +
			" LEFT JOIN Category ON i.CategoryCode = Category.categoryid" +
			" LEFT JOIN Class ON i.ClassCode = Class.classitemid" +
			" LEFT JOIN CustomerAddress ca ON c.CustNo = ca.CustNo AND p.serviceaddress = ca.BranchName" +
			" LEFT JOIN Province ON ca.ProvCode = Province.provinceid" +
			" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
			" AND h.DocStatus <> 'R' AND h.DocStatus <> 'N'";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}

	public static Cursor Select_ServicesDetailQuestion()
	{
		// Same header filter and lookups as Select_ServicesDetail, applied to question rows; it
		// adds no item, category or class columns.
		cmdtext = " SELECT d.*, h.DocDate, h.SalesNo, s.SalesName, h.BranchCode, b.BranchName, h.CustNo, c.CustName, c.AreaCode, a.AreaDesc, c.RegionCode, r.RegionDesc, p.serviceaddress, ca.ProvCode, Province.ProvDesc" +
			" FROM ServicesDetailQuestion d" +
			" INNER JOIN ServicesHeader h ON d.DocNo = h.DocNo" +
			" LEFT JOIN Branch b ON h.BranchCode = b.branchid" +
			" LEFT JOIN Project p ON h.projectid = p.projectid" +
			" LEFT JOIN Sales s ON h.SalesNo = s.SalesNo" +
			" LEFT JOIN Customer c ON h.CustNo = c.CustNo" +
			" LEFT JOIN Area a ON c.AreaCode = a.areaid" +
			" LEFT JOIN Region r ON c.RegionCode = r.regionid" +
			" LEFT JOIN CustomerAddress ca ON c.CustNo = ca.CustNo AND p.serviceaddress = ca.BranchName" +
			" LEFT JOIN Province ON ca.ProvCode = Province.provinceid" +
			" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
			" AND h.DocStatus <> 'R' AND h.DocStatus <> 'N'";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	//Sync Invoice
	public static Cursor Select_OrderHeader()
	{
		// Order headers pending upload; the same joins as the service header query, filtered on
		// OrderStatus instead of DocStatus.
		cmdtext = " SELECT h.*, s.SalesName, b.BranchName, c.CustName, c.AreaCode, a.AreaDesc, c.RegionCode, r.RegionDesc, p.serviceaddress, ca.ProvCode, Province.ProvDesc" +
			" FROM OrderHeader h" +
			" LEFT JOIN Branch b ON h.BranchCode = b.branchid" +
			" LEFT JOIN Project p ON h.projectid = p.projectid" +
			" LEFT JOIN Sales s ON h.SalesNo = s.SalesNo" +
			" LEFT JOIN Customer c ON h.CustNo = c.CustNo" +
			" LEFT JOIN Area a ON c.AreaCode = a.areaid" +
			" LEFT JOIN Region r ON c.RegionCode = r.regionid" +
			" LEFT JOIN CustomerAddress ca ON c.CustNo = ca.CustNo AND p.serviceaddress = ca.BranchName" +
			" LEFT JOIN Province ON ca.ProvCode = Province.provinceid" +
			" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
			" AND h.OrderStatus <> 'R' AND h.OrderStatus <> 'N'";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}

	public static Cursor Select_OrderDetail()
	{
		// Order lines joined to their header by OrderNo, carrying OrderDate and the item lookups;
		// only lines of headers that Select_OrderHeader would return are included.
		cmdtext = " SELECT d.*, h.OrderDate, h.SalesNo, s.SalesName, h.BranchCode, b.BranchName, h.CustNo, c.CustName, c.AreaCode, a.AreaDesc, c.RegionCode, r.RegionDesc, p.serviceaddress, ca.ProvCode, Province.ProvDesc, i.Brand, i.ItemDesc, i.CategoryCode,Category.CategoryName, i.ClassCode,Class.ClassName" +
			" FROM OrderDetail d" +
			" INNER JOIN OrderHeader h ON d.OrderNo = h.OrderNo" +
			" LEFT JOIN Branch b ON h.BranchCode = b.branchid" +
			" LEFT JOIN Project p ON h.projectid = p.projectid" +
			" LEFT JOIN Sales s ON h.SalesNo = s.SalesNo" +
			" LEFT JOIN Customer c ON h.CustNo = c.CustNo" +
			" LEFT JOIN Area a ON c.AreaCode = a.areaid" +
			" LEFT JOIN Region r ON c.RegionCode = r.regionid" +
			" LEFT JOIN Item i ON d.ItemCode = i.ItemCode" +
			" LEFT JOIN Category ON i.CategoryCode = Category.categoryid" +
			" LEFT JOIN Class ON i.ClassCode = Class.classitemid" +
			" LEFT JOIN CustomerAddress ca ON c.CustNo = ca.CustNo AND p.serviceaddress = ca.BranchName" +
			" LEFT JOIN Province ON ca.ProvCode = Province.provinceid" +
			" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
			" AND h.OrderStatus <> 'R' AND h.OrderStatus <> 'N'";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	//Sync Debtor
	public static Cursor Select_Outstanding()
	{
		// Outstanding rows are filtered only on SyncStatus; no document status is checked here.
		cmdtext = " SELECT * FROM Outstanding WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	//Sync Payment
	public static Cursor Select_PaymentHeader()
	{
		// Payment headers pending upload, excluding PaymentStatus 'R', 'N' or NULL.
		cmdtext = " SELECT h.*, s.SalesName, b.BranchName, c.CustName, c.AreaCode, a.AreaDesc, c.RegionCode, r.RegionDesc, p.serviceaddress, ca.ProvCode, Province.ProvDesc" +
			" FROM PaymentHeader h" +
			" LEFT JOIN Branch b ON h.BranchCode = b.branchid" +
			" LEFT JOIN Project p ON h.projectid = p.projectid" +
			" LEFT JOIN Sales s ON h.SalesNo = s.SalesNo" +
			" LEFT JOIN Customer c ON h.CustNo = c.CustNo" +
			" LEFT JOIN Area a ON c.AreaCode = a.areaid" +
			" LEFT JOIN Region r ON c.RegionCode = r.regionid" +
			" LEFT JOIN CustomerAddress ca ON c.CustNo = ca.CustNo AND p.serviceaddress = ca.BranchName" +
			" LEFT JOIN Province ON ca.ProvCode = Province.provinceid" +
			" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
			" AND h.PaymentStatus <> 'R' AND h.PaymentStatus <> 'N'";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}

	public static Cursor Select_PaymentDetail()
	{
		// Payment lines joined by PaymentNo under the payment header filter; there are no item
		// joins because this query selects no item columns.
		cmdtext = " SELECT d.*, h.PaymentDate, h.SalesNo, s.SalesName, h.BranchCode, b.BranchName, h.CustNo, c.CustName, c.AreaCode, a.AreaDesc, c.RegionCode, r.RegionDesc, p.serviceaddress, ca.ProvCode, Province.ProvDesc" +
			" FROM PaymentDetail d" +
			" INNER JOIN PaymentHeader h ON d.PaymentNo = h.PaymentNo" +
			" LEFT JOIN Branch b ON h.BranchCode = b.branchid" +
			" LEFT JOIN Project p ON h.projectid = p.projectid" +
			" LEFT JOIN Sales s ON h.SalesNo = s.SalesNo" +
			" LEFT JOIN Customer c ON h.CustNo = c.CustNo" +
			" LEFT JOIN Area a ON c.AreaCode = a.areaid" +
			" LEFT JOIN Region r ON c.RegionCode = r.regionid" +
			" LEFT JOIN CustomerAddress ca ON c.CustNo = ca.CustNo AND p.serviceaddress = ca.BranchName" +
			" LEFT JOIN Province ON ca.ProvCode = Province.provinceid" +
			" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
			" AND h.PaymentStatus <> 'R' AND h.PaymentStatus <> 'N'";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
		
	//Sync Return
	public static Cursor Select_RefundHeader()
	{
		// Refund headers pending upload, excluding RefundStatus 'R', 'N' or NULL.
		cmdtext = " SELECT h.*, s.SalesName, b.BranchName, c.CustName, c.AreaCode, a.AreaDesc, c.RegionCode, r.RegionDesc, p.serviceaddress, ca.ProvCode, Province.ProvDesc" +
			" FROM RefundHeader h" +
			" LEFT JOIN Branch b ON h.BranchCode = b.branchid" +
			" LEFT JOIN Project p ON h.projectid = p.projectid" +
			" LEFT JOIN Sales s ON h.SalesNo = s.SalesNo" +
			" LEFT JOIN Customer c ON h.CustNo = c.CustNo" +
			" LEFT JOIN Area a ON c.AreaCode = a.areaid" +
			" LEFT JOIN Region r ON c.RegionCode = r.regionid" +
			" LEFT JOIN CustomerAddress ca ON c.CustNo = ca.CustNo AND p.serviceaddress = ca.BranchName" +
			" LEFT JOIN Province ON ca.ProvCode = Province.provinceid" +
			" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
			" AND h.RefundStatus <> 'R' AND h.RefundStatus <> 'N'";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}

	public static Cursor Select_RefundDetail()
	{
		// Refund lines joined by RefundNo, with the same item, category and class lookups as order
		// lines.
		cmdtext = " SELECT d.*, h.RefundDate, h.SalesNo, s.SalesName, h.BranchCode, b.BranchName, h.CustNo, c.CustName, c.AreaCode, a.AreaDesc, c.RegionCode, r.RegionDesc, p.serviceaddress, ca.ProvCode, Province.ProvDesc, i.Brand, i.ItemDesc, i.CategoryCode,Category.CategoryName, i.ClassCode,Class.ClassName" +
			" FROM RefundDetail d" +
			" INNER JOIN RefundHeader h ON d.RefundNo = h.RefundNo" +
			" LEFT JOIN Branch b ON h.BranchCode = b.branchid" +
			" LEFT JOIN Project p ON h.projectid = p.projectid" +
			" LEFT JOIN Sales s ON h.SalesNo = s.SalesNo" +
			" LEFT JOIN Customer c ON h.CustNo = c.CustNo" +
			" LEFT JOIN Area a ON c.AreaCode = a.areaid" +
			" LEFT JOIN Region r ON c.RegionCode = r.regionid" +
			" LEFT JOIN Item i ON d.ItemCode = i.ItemCode" +
			" LEFT JOIN Category ON i.CategoryCode = Category.categoryid" +
			" LEFT JOIN Class ON i.ClassCode = Class.classitemid" +
			" LEFT JOIN CustomerAddress ca ON c.CustNo = ca.CustNo AND p.serviceaddress = ca.BranchName" +
			" LEFT JOIN Province ON ca.ProvCode = Province.provinceid" +
			" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
			" AND h.RefundStatus <> 'R' AND h.RefundStatus <> 'N'";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	//Sync Stock Request
	public static Cursor Select_ReqHeader()
	{
		// Stock request headers are returned as stored, with no lookup joins.
		cmdtext = " SELECT * FROM ReqHeader WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2') AND ReqStatus <> 'R' AND ReqStatus <> 'N' ";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	public static Cursor Select_ReqDetail()
	{
		// Only the detail table's own columns are returned; the header join serves just to apply
		// the header's sync and status filter.
		cmdtext = " SELECT d.*" +
				" FROM ReqDetail d" +
				" INNER JOIN ReqHeader h ON d.ReqNo = h.ReqNo" +
				" WHERE (h.SyncStatus IS NULL OR h.SyncStatus = '0' OR h.SyncStatus = '2')" +
				" AND h.ReqStatus <> 'R' AND h.ReqStatus <> 'N' ";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	//Sync Sales
	public static Cursor Select_Sales()
	{
		// Returns every Sales row regardless of sync state; there is no matching Update_ method in
		// this class.
		cmdtext = " SELECT * FROM Sales";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	//Sync Project
	public static Cursor Select_Project()
	{
		// Project rows pending upload, filtered on SyncStatus alone.
		cmdtext = " SELECT * FROM Project WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	//Sync Projecttask
	public static Cursor Select_Projecttask()
	{
		// Project task rows pending upload, filtered on SyncStatus alone.
		cmdtext = " SELECT * FROM Projecttask WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	//Sync Image
	public static Cursor Select_Image()
	{
		// Also skips rows whose ImageName is empty or NULL, since NULL <> '' is not true in SQL.
		// Update_SyncStatus_Image has no such test, so it also stamps rows this query leaves out.
		cmdtext = " SELECT * FROM Image WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2') AND ImageName <> ''";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	//Sync Transac_Header
	public static Cursor Select_Transac_Header()
	{
		// Returns only DocNo and DocStatus for pending rows.
		cmdtext = " SELECT DocNo,DocStatus FROM Transac_Header WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
		
        Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
        
        return cur_table;
	}
	
	/**
	 * Sets SyncStatus and last_modified on the service headers that Select_ServicesHeader would
	 * return. Their detail and question rows need no update of their own, because those queries
	 * read the header's status. Example: writing '1' removes these headers, and through the join
	 * their lines, from the next select, while writing '0' or '2' keeps them pending.
	 */
	public static Boolean Update_SyncStatus_ServicesHeader(Context sender_activity, String SyncStatus)
	{
		// The timestamp is fetched before the try block, so an exception from RBS.LastModified is
		// not caught here.
		String ServerDateTime = RBS.LastModified();
		
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			updatecv.put("last_modified", ServerDateTime);
			
			// The WHERE text must stay identical to the select's filter; otherwise rows that were
			// uploaded and rows that get marked would differ.
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "ServicesHeader", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2') AND DocStatus <> 'R' AND DocStatus <> 'N' ", 
					updatecv);
		}
		catch(Exception Ex)
		{
			// On failure the error is shown in a message box on sender_activity and logged, and
			// false is returned.
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_ServicesHeader : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_ServicesHeader : " + Ex.toString());
		}
		
		return result;
	}
	
	/**
	 * Marks the order headers matched by Select_OrderHeader and stamps last_modified; order lines
	 * follow through the header join.
	 */
	public static Boolean Update_SyncStatus_OrderHeader(Context sender_activity, String SyncStatus)
	{
		String ServerDateTime = RBS.LastModified();
		
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			updatecv.put("last_modified", ServerDateTime);
			
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "OrderHeader", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2') AND OrderStatus <> 'R' AND OrderStatus <> 'N' ", 
					updatecv);
		}
		catch(Exception Ex)
		{
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_OrderHeader : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_OrderHeader : " + Ex.toString());
		}
		
		return result;
	}
	
	/**
	 * Marks pending Outstanding rows; like Select_Outstanding, it applies no status test.
	 */
	public static Boolean Update_SyncStatus_Outstanding(Context sender_activity, String SyncStatus)
	{
		String ServerDateTime = RBS.LastModified();
		
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			updatecv.put("last_modified", ServerDateTime);
			
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "Outstanding", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')", 
					updatecv);
		}
		catch(Exception Ex)
		{
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_Outstanding : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_Outstanding : " + Ex.toString());
		}
		
		return result;
	}
	
	/**
	 * Marks the payment headers matched by Select_PaymentHeader; payment lines follow through the
	 * header join.
	 */
	public static Boolean Update_SyncStatus_PaymentHeader(Context sender_activity, String SyncStatus)
	{
		String ServerDateTime = RBS.LastModified();
		
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			updatecv.put("last_modified", ServerDateTime);
			
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "PaymentHeader", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2') AND PaymentStatus <> 'R' AND PaymentStatus <> 'N' ", 
					updatecv);
		}
		catch(Exception Ex)
		{
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_PaymentHeader : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_PaymentHeader : " + Ex.toString());
		}
		
		return result;
	}
	
	/**
	 * Marks the refund headers matched by Select_RefundHeader; refund lines follow through the
	 * header join.
	 */
	public static Boolean Update_SyncStatus_RefundHeader(Context sender_activity, String SyncStatus)
	{
		String ServerDateTime = RBS.LastModified();
		
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			updatecv.put("last_modified", ServerDateTime);
			
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "RefundHeader", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2') AND RefundStatus <> 'R' AND RefundStatus <> 'N' ", 
					updatecv);
		}
		catch(Exception Ex)
		{
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_RefundHeader : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_RefundHeader : " + Ex.toString());
		}
		
		return result;
	}
	
	/**
	 * Marks the stock request headers matched by Select_ReqHeader; request lines follow through
	 * the header join.
	 */
	public static Boolean Update_SyncStatus_ReqHeader(Context sender_activity, String SyncStatus)
	{
		String ServerDateTime = RBS.LastModified();
		
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			updatecv.put("last_modified", ServerDateTime);
			
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "ReqHeader", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2') AND ReqStatus <> 'R' AND ReqStatus <> 'N' ", 
					updatecv);
		}
		catch(Exception Ex)
		{
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_ReqHeader : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_ReqHeader : " + Ex.toString());
		}
		
		return result;
	}
	
	/**
	 * Unlike the header updates above, this one writes no last_modified value and does not call
	 * RBS.LastModified.
	 */
	public static Boolean Update_SyncStatus_Project(Context sender_activity, String SyncStatus)
	{
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "Project", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')", 
					updatecv);
		}
		catch(Exception Ex)
		{
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_Project : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_Project : " + Ex.toString());
		}
		
		return result;
	}
	
	/**
	 * Marks pending project tasks, writing SyncStatus only.
	 */
	public static Boolean Update_SyncStatus_Projecttask(Context sender_activity, String SyncStatus)
	{
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "Projecttask", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')", 
					updatecv);
		}
		catch(Exception Ex)
		{
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_Projecttask : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_Projecttask : " + Ex.toString());
		}
		
		return result;
	}
	
	/**
	 * Marks every pending image, including ones with an empty or NULL ImageName that Select_Image
	 * did not return.
	 */
	public static Boolean Update_SyncStatus_Image(Context sender_activity, String SyncStatus)
	{
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "Image", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')", 
					updatecv);
		}
		catch(Exception Ex)
		{
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_Image : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_Image : " + Ex.toString());
		}
		
		return result;
	}
	
	/**
	 * Marks pending Transac_Header rows, writing SyncStatus only.
	 */
	public static Boolean Update_SyncStatus_Transac_Header(Context sender_activity, String SyncStatus)
	{
		try
		{
			ContentValues updatecv = new ContentValues();
			updatecv.put("SyncStatus", SyncStatus);
			
			result = DBAdapter.ExecuteNonQuery_Update(sender_activity, "Transac_Header", 
					" (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')", 
					updatecv);
		}
		catch(Exception Ex)
		{
			result = false;
			RBS.MessageBox(sender_activity, "ERROR", "Update_SyncStatus_Transac_Header : " + Ex.toString());
			Log.e("ERROR", "Update_SyncStatus_Transac_Header : " + Ex.toString());
		}
		
		return result;
	}
	
	//เช็คว่ามีเอกสาร Service DocStatus ='N' อยู่รึป่าว
	public static Boolean Exist_Services_N()
	{
		// True when at least one row matches. Any exception, including a failed query, also yields
		// false, so an error reads the same as having no such rows.
		try
		{
			cmdtext = " SELECT * FROM ServicesHeader WHERE DocStatus ='N'";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
			{
				result = true;
			}
			else 
			{
				result = false;
			}
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}

	//เช็คว่ามีเอกสาร Invoice OrderStatus ='N' อยู่รึป่าว
	public static Boolean Exist_Invoice_N()
	{
		try
		{
			// Same pattern as Exist_Services_N, applied to order headers with OrderStatus 'N'.
			cmdtext = " SELECT * FROM OrderHeader WHERE OrderStatus ='N'";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}

	//เช็คว่ามีเอกสาร Payment PaymentStatus ='N' อยู่รึป่าว
	public static Boolean Exist_Payment_N()
	{
		try
		{
			// Same pattern, applied to payment headers with PaymentStatus 'N'.
			cmdtext = " SELECT * FROM PaymentHeader WHERE PaymentStatus ='N'";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}

	//เช็คว่ามีเอกสาร Return RefundStatus ='N' อยู่รึป่าว
	public static Boolean Exist_Return_N()
	{
		try
		{
			// Same pattern, applied to refund headers with RefundStatus 'N'.
			cmdtext = " SELECT * FROM RefundHeader WHERE RefundStatus ='N'";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}
	
	//เช็คว่ามีเอกสาร Invoice ที่ยังไม่ถูก Synchronize อยู่รึป่าว
	public static Boolean Exist_Order_Not_Synchronize()
	{
		try
		{
			// Tests SyncStatus alone, unlike Select_OrderHeader, so pending orders with
			// OrderStatus 'R' or 'N' also make this true even though they are never selected or
			// marked.
			cmdtext = " SELECT * FROM OrderHeader WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}
	
	//เช็คว่ามีเอกสาร Payment ที่ยังไม่ถูก Synchronize อยู่รึป่าว
	public static Boolean Exist_Payment_Not_Synchronize()
	{
		try
		{
			// Like the order check, this ignores PaymentStatus, so pending 'R' or 'N' payments
			// count as well.
			cmdtext = " SELECT * FROM PaymentHeader WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}
	
	//เช็คว่ามีเอกสาร Return ที่ยังไม่ถูก Synchronize อยู่รึป่าว
	public static Boolean Exist_Return_Not_Synchronize()
	{
		try
		{
			// Like the order check, this ignores RefundStatus, so pending 'R' or 'N' refunds count
			// as well.
			cmdtext = " SELECT * FROM RefundHeader WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}
	
	//เช็คว่ามีเอกสาร TransferMoney ที่ยังไม่ถูก Synchronize อยู่รึป่าว
	public static Boolean Exist_TransferMoney_Not_Synchronize()
	{
		try
		{
			// TransMoneyHeader has no Select_ or Update_ method in this class; this is its only
			// check.
			cmdtext = " SELECT * FROM TransMoneyHeader WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}
	
	//เช็คว่ามีเอกสาร Project ที่ยังไม่ถูก Synchronize อยู่รึป่าว
	public static Boolean Exist_Project_Not_Synchronize()
	{
		try
		{
			// Uses the same filter as Select_Project and Update_SyncStatus_Project, so it is true
			// exactly when those would find rows.
			cmdtext = " SELECT * FROM Project WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}
	
	//เช็คว่ามีเอกสาร Projecttask ที่ยังไม่ถูก Synchronize อยู่รึป่าว
	public static Boolean Exist_Projecttask_Not_Synchronize()
	{
		try
		{
			// Uses the same filter as Select_Projecttask.
			cmdtext = " SELECT * FROM Projecttask WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}
	
	//เช็คว่ามีรูปที่ยังไม่ถูก Synchronize อยู่รึป่าว
	public static Boolean Exist_Image_Not_Synchronize()
	{
		try
		{
			// Has no ImageName test, so images with empty or NULL names that Select_Image skips
			// still make this true until an update marks them.
			cmdtext = " SELECT * FROM Image WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}
	
	//เช็คว่ามีเอกสาร Transac_Header ที่ยังไม่ถูก Synchronize อยู่รึป่าว
	public static Boolean Exist_Transac_Header_Not_Synchronize()
	{
		try
		{
			// Uses the same filter as Select_Transac_Header and Update_SyncStatus_Transac_Header.
			cmdtext = " SELECT * FROM Transac_Header WHERE (SyncStatus IS NULL OR SyncStatus = '0' OR SyncStatus = '2')";
			Cursor cur_table = DBAdapter.ExecuteQuery(cmdtext);
			if(cur_table.getCount() > 0)
				result = true;
			else 
				result = false;
			cur_table.close();
		}
		catch(Exception Ex)
		{
			result = false;
		}
		
		return result;
	}
}
