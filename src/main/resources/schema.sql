-- Database schema for the point-of-sale program (MariaDB 10.11). Safe to run more than once.

CREATE DATABASE IF NOT EXISTS norsanex CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci;
USE norsanex;

-- Products (SetCode, sale screens, DataMSQL, ClassAboutSQL2). The row with bid = 1 also holds the receipt footer comment in txtcomment.
CREATE TABLE IF NOT EXISTS code (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(50) NOT NULL DEFAULT '',
    name VARCHAR(255) NOT NULL DEFAULT '',
    unit VARCHAR(100) NOT NULL DEFAULT '',
    cost DOUBLE NOT NULL DEFAULT 0,
    pricesale DOUBLE NOT NULL DEFAULT 0,
    total DOUBLE NOT NULL DEFAULT 0,
    become VARCHAR(3) NOT NULL DEFAULT 'NO',
    txtcomment TEXT NOT NULL DEFAULT '',
    user VARCHAR(100) NOT NULL DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Saved bills, one row per line (SaleCash, SaleDebit, EditSaleCash, EditSaleDebit, ClassAboutSQL, ClassAboutSQL2).
CREATE TABLE IF NOT EXISTS sale (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    dateth VARCHAR(50) NOT NULL DEFAULT '',
    dateeng VARCHAR(20) NOT NULL DEFAULT '',
    namebusiness VARCHAR(255) NOT NULL DEFAULT '',
    address VARCHAR(500) NOT NULL DEFAULT '',
    tel VARCHAR(100) NOT NULL DEFAULT '',
    que VARCHAR(20) NOT NULL DEFAULT '',
    code VARCHAR(50) NOT NULL DEFAULT '',
    name VARCHAR(255) NOT NULL DEFAULT '',
    unit VARCHAR(100) NOT NULL DEFAULT '',
    price DOUBLE NOT NULL DEFAULT 0,
    count DOUBLE NOT NULL DEFAULT 0,
    discounttbl DOUBLE NOT NULL DEFAULT 0,
    totaltbl DOUBLE NOT NULL DEFAULT 0,
    totalpost DOUBLE NOT NULL DEFAULT 0,
    tax DOUBLE NOT NULL DEFAULT 0,
    valuetax DOUBLE NOT NULL DEFAULT 0,
    discountall DOUBLE NOT NULL DEFAULT 0,
    total DOUBLE NOT NULL DEFAULT 0,
    namecustom VARCHAR(255) NOT NULL DEFAULT '',
    bill VARCHAR(100) NOT NULL DEFAULT '',
    comment TEXT NOT NULL DEFAULT '',
    typebuy VARCHAR(50) NOT NULL DEFAULT '',
    codedebit VARCHAR(50) NOT NULL DEFAULT '',
    user VARCHAR(100) NOT NULL DEFAULT '',
    pay DOUBLE NOT NULL DEFAULT 0,
    moneychange DOUBLE NOT NULL DEFAULT 0,
    randcode VARCHAR(50) NOT NULL DEFAULT '',
    lotnumber VARCHAR(50) NOT NULL DEFAULT '',
    dateexp VARCHAR(50) NOT NULL DEFAULT '',
    paydebit VARCHAR(3) NOT NULL DEFAULT 'NO',
    cost DOUBLE NOT NULL DEFAULT 0,
    fixtax DOUBLE NOT NULL DEFAULT 0,
    fixdis DOUBLE NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Parked bills (SaleCash, SaleDebit): same columns as sale.
CREATE TABLE IF NOT EXISTS sparesale LIKE sale;

-- Bills handed between the cash and credit screens (SaleCash, SaleDebit): same columns as sale.
CREATE TABLE IF NOT EXISTS switchsale LIKE sale;

-- Goods ordered from creditors (EditSaleOrder, PayCredit, DataMSQL.priceSaleOrder, ClassAboutSQL2.updateTxtSaleYes).
CREATE TABLE IF NOT EXISTS saleorder (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    dateth VARCHAR(50) NOT NULL DEFAULT '',
    time VARCHAR(20) NOT NULL DEFAULT '',
    code VARCHAR(50) NOT NULL DEFAULT '',
    name VARCHAR(255) NOT NULL DEFAULT '',
    price DOUBLE NOT NULL DEFAULT 0,
    count DOUBLE NOT NULL DEFAULT 0,
    discount DOUBLE NOT NULL DEFAULT 0,
    total DOUBLE NOT NULL DEFAULT 0,
    typesale VARCHAR(50) NOT NULL DEFAULT '',
    salefrom VARCHAR(255) NOT NULL DEFAULT '',
    codecredit VARCHAR(50) NOT NULL DEFAULT '',
    lotnumber VARCHAR(50) NOT NULL DEFAULT '',
    numbill VARCHAR(100) NOT NULL DEFAULT '',
    chksale VARCHAR(3) NOT NULL DEFAULT 'NO'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Stock per lot (ClassAboutSQL, ClassAboutSQL2, EditSaleOrder).
CREATE TABLE IF NOT EXISTS lotnumber (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(50) NOT NULL DEFAULT '',
    lotnumber VARCHAR(50) NOT NULL DEFAULT '',
    dateexpth VARCHAR(50) NOT NULL DEFAULT '',
    total DOUBLE NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Creditors (PayCredit, EditSaleOrder, ClassAboutSQL, DataMSQL).
CREATE TABLE IF NOT EXISTS codecredit (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(50) NOT NULL DEFAULT '',
    name VARCHAR(255) NOT NULL DEFAULT '',
    address VARCHAR(500) NOT NULL DEFAULT '',
    tel VARCHAR(100) NOT NULL DEFAULT '',
    total DOUBLE NOT NULL DEFAULT 0,
    sale VARCHAR(3) NOT NULL DEFAULT 'NO',
    txtbecome VARCHAR(3) NOT NULL DEFAULT 'NO',
    user VARCHAR(100) NOT NULL DEFAULT '',
    pay VARCHAR(3) NOT NULL DEFAULT 'NO'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Debtors (SaleDebit, EditSaleDebit, PayDebit, ClassAboutSQL, DataMSQL): same columns as codecredit.
CREATE TABLE IF NOT EXISTS codedebit LIKE codecredit;

-- Payments made to creditors (PayCredit).
CREATE TABLE IF NOT EXISTS creditpay (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    dateth VARCHAR(50) NOT NULL DEFAULT '',
    dateeng VARCHAR(20) NOT NULL DEFAULT '',
    code VARCHAR(50) NOT NULL DEFAULT '',
    name VARCHAR(255) NOT NULL DEFAULT '',
    address VARCHAR(500) NOT NULL DEFAULT '',
    tel VARCHAR(100) NOT NULL DEFAULT '',
    pay DOUBLE NOT NULL DEFAULT 0,
    total DOUBLE NOT NULL DEFAULT 0,
    user VARCHAR(100) NOT NULL DEFAULT '',
    randcode VARCHAR(50) NOT NULL DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Payments received from debtors (PayDebit, EditSaleDebit.delPayDebit): same columns as creditpay.
CREATE TABLE IF NOT EXISTS debitpay LIKE creditpay;

-- Tax rate in percent, one row (ClassAboutSQL.valueTax).
CREATE TABLE IF NOT EXISTS valuetax (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    valuetax DOUBLE NOT NULL DEFAULT 0
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Shop name, address and phone printed on bills, one row (ClassAboutSQL.nameBusiness, chkName).
CREATE TABLE IF NOT EXISTS namebusiness (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    namebusiness VARCHAR(255) NOT NULL DEFAULT '',
    address VARCHAR(500) NOT NULL DEFAULT '',
    tel VARCHAR(100) NOT NULL DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Customer display switch, one row (ClassAboutSQL2.chkCustDisplay).
CREATE TABLE IF NOT EXISTS customerdisplay (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    open VARCHAR(3) NOT NULL DEFAULT 'NO'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Cash drawer switch, one row (ClassAboutSQL2.openCloseCashDrawer): same columns as customerdisplay.
CREATE TABLE IF NOT EXISTS opencashdrawer LIKE customerdisplay;

-- Scrolling text on the customer display, one row (CustomDisplay.getMarqueeTxt).
CREATE TABLE IF NOT EXISTS marqueetxt (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    marqueetxt VARCHAR(500) NOT NULL DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- The current user, one row: the sign-in page is not part of this program (PagePWD.readUserDefault).
CREATE TABLE IF NOT EXISTS userdefault (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    username VARCHAR(100) NOT NULL DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

-- Setting rows the program expects to find; each is added only while its table is empty.
INSERT INTO valuetax (bid, valuetax)
    SELECT 1, 7 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM valuetax);
INSERT INTO namebusiness (bid, namebusiness, address, tel)
    SELECT 1, 'ร้านค้าของฉัน', '123 ถนนสุขุมวิท กรุงเทพฯ 10110', '02-000-0000' FROM DUAL
    WHERE NOT EXISTS (SELECT 1 FROM namebusiness);
INSERT INTO customerdisplay (bid, open)
    SELECT 1, 'NO' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM customerdisplay);
INSERT INTO opencashdrawer (bid, open)
    SELECT 1, 'NO' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM opencashdrawer);
INSERT INTO marqueetxt (bid, marqueetxt)
    SELECT 1, 'ยินดีต้อนรับ ขอบคุณที่ใช้บริการ' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM marqueetxt);
INSERT INTO userdefault (bid, username)
    SELECT 1, 'admin' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM userdefault);

CREATE DATABASE IF NOT EXISTS norsanexregist CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci;
USE norsanexregist;

-- Register type (DataMSQL.getDataRegistTBL, countBidRegistDB).
CREATE TABLE IF NOT EXISTS regist (
    bid INT AUTO_INCREMENT PRIMARY KEY,
    registtype VARCHAR(255) NOT NULL DEFAULT ''
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;
