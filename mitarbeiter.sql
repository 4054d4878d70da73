CREATE DATABASE IF NOT EXISTS firma;
USE firma;
CREATE TABLE IF NOT EXISTS mitarbeiter (
	mitnr INT PRIMARY KEY,
	name VARCHAR(50),
	vorname VARCHAR(50),
	gehalt DOUBLE,
	umsatz DOUBLE
);
