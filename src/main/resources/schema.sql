-- Tables of the synevan database (MariaDB).

CREATE TABLE admin (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    first_name VARCHAR(100),
    last_name VARCHAR(100),
    email VARCHAR(255),
    mobile VARCHAR(50),
    password VARCHAR(128),
    creation_date DATETIME
);

CREATE TABLE country (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    code INT,
    name VARCHAR(100)
);

CREATE TABLE city (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    id_country INT,
    name VARCHAR(100)
);

CREATE TABLE licence_bria (
    id_licence INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    licence_key VARCHAR(255),
    status TINYINT(1)
);

CREATE TABLE sip_account (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    sip_login VARCHAR(100),
    sip_password VARCHAR(100),
    used TINYINT(1),
    status TINYINT(1)
);

CREATE TABLE sip_proxy (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    host VARCHAR(255),
    status TINYINT(1)
);

CREATE TABLE user (
    id_user INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    firstname VARCHAR(100),
    lastname VARCHAR(100),
    email VARCHAR(255),
    emailActivationKey VARCHAR(50),
    phone VARCHAR(50),
    mobile VARCHAR(50),
    mobileActivationKey VARCHAR(50),
    sip_login VARCHAR(100) DEFAULT '',
    password VARCHAR(128),
    country VARCHAR(100),
    city VARCHAR(100),
    address VARCHAR(255),
    birthday DATE,
    user_type VARCHAR(50),
    activation_date DATETIME,
    creation_date DATETIME,
    last_access_date DATETIME,
    email_active INT,
    mobile_active INT,
    gender INT,
    status TINYINT(1)
);

CREATE TABLE user_licence (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    fk_user_id INT,
    fk_licence_id INT,
    used TINYINT(1),
    used_time DATETIME
);
