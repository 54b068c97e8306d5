-- Stand-in for SmartSales's database (smartvandb_main_android.db), which the SmartSales app makes
-- and this project has not got: the tables that Smart Utility reads and writes, with only the
-- columns that its queries name, and no rows.
-- Make the file: sqlite3 /sdcard/data/db/smartvandb_main_android.db < stubs/smartsales.sql

CREATE TABLE Sales (SalesNo TEXT, SupNo TEXT, SalesName TEXT);

CREATE TABLE OrderHeader (OrderNo TEXT, OrderDate TEXT, BranchCode TEXT, projectid TEXT, SalesNo TEXT, CustNo TEXT, OrderStatus TEXT, SyncStatus TEXT, last_modified TEXT);
CREATE TABLE OrderDetail (OrderNo TEXT, ItemCode TEXT);
CREATE TABLE PaymentHeader (PaymentNo TEXT, PaymentDate TEXT, BranchCode TEXT, projectid TEXT, SalesNo TEXT, CustNo TEXT, PaymentStatus TEXT, SyncStatus TEXT, last_modified TEXT);
CREATE TABLE PaymentDetail (PaymentNo TEXT);
CREATE TABLE RefundHeader (RefundNo TEXT, RefundDate TEXT, BranchCode TEXT, projectid TEXT, SalesNo TEXT, CustNo TEXT, RefundStatus TEXT, SyncStatus TEXT, last_modified TEXT);
CREATE TABLE RefundDetail (RefundNo TEXT, ItemCode TEXT);
CREATE TABLE ServicesHeader (DocNo TEXT, DocDate TEXT, BranchCode TEXT, projectid TEXT, SalesNo TEXT, CustNo TEXT, DocStatus TEXT, SyncStatus TEXT, last_modified TEXT);
CREATE TABLE ServicesDetail (DocNo TEXT, ItemCode TEXT);
CREATE TABLE ServicesDetailQuestion (DocNo TEXT);
CREATE TABLE ReqHeader (ReqNo TEXT, ReqStatus TEXT, SyncStatus TEXT, last_modified TEXT);
CREATE TABLE ReqDetail (ReqNo TEXT);
CREATE TABLE Outstanding (SyncStatus TEXT, last_modified TEXT);
CREATE TABLE Project (projectid TEXT, serviceaddress TEXT, SyncStatus TEXT);
CREATE TABLE Projecttask (SyncStatus TEXT);
CREATE TABLE Image (ImageName TEXT, SyncStatus TEXT);
CREATE TABLE Transac_Header (DocNo TEXT, DocStatus TEXT, SyncStatus TEXT);
CREATE TABLE TransMoneyHeader (SyncStatus TEXT);

CREATE TABLE Branch (branchid TEXT, BranchName TEXT);
CREATE TABLE Customer (CustNo TEXT, CustName TEXT, AreaCode TEXT, RegionCode TEXT);
CREATE TABLE CustomerAddress (CustNo TEXT, BranchName TEXT, ProvCode TEXT);
CREATE TABLE Area (areaid TEXT, AreaDesc TEXT);
CREATE TABLE Region (regionid TEXT, RegionDesc TEXT);
CREATE TABLE Province (provinceid TEXT, ProvDesc TEXT);
CREATE TABLE Item (ItemCode TEXT, Brand TEXT, ItemDesc TEXT, CategoryCode TEXT, ClassCode TEXT);
CREATE TABLE Category (categoryid TEXT, CategoryName TEXT);
CREATE TABLE Class (classitemid TEXT, ClassName TEXT);
