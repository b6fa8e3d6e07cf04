-- The plan database (assets/Sample.wav), built from the *.sql files here in name order.
-- Its figures are samples, not a tariff.
-- plan: read by name and by position (Functions.findAge: 1 plno, 33/34 entry ages, 57 maturity
-- age, 105-107 age-rounding flags).
CREATE TABLE plan (id INTEGER, plno INTEGER, plannm TEXT, po_term, pr_term, isloyalty, wdab, term_rider, ci_rider, pw_benefit, termmin INTEGER, termmax INTEGER, rtermmin INTEGER, rtermmax INTEGER, samin INTEGER, samax INTEGER, sa_multi, rprmceas, mobile TEXT DEFAULT 'Y', valmod TEXT, effe_from TEXT DEFAULT '', f21, f22, f23, f24, f25, f26, f27, f28, f29, f30, f31, f32, minage INTEGER, maxage INTEGER, f35, f36, f37, f38, f39, f40, f41, f42, f43, f44, f45, f46, f47, f48, f49, f50, f51, f52, f53, f54, f55, f56, matage INTEGER, f58, f59, f60, f61, f62, f63, f64, f65, f66, f67, f68, f69, f70, f71, f72, f73, f74, f75, f76, f77, f78, f79, f80, f81, f82, f83, f84, f85, f86, f87, f88, f89, f90, f91, f92, f93, f94, f95, f96, f97, f98, f99, f100, f101, f102, f103, f104, agec_min TEXT DEFAULT '', agec_max TEXT DEFAULT '', agec_mat TEXT DEFAULT '');
CREATE TABLE planname (plno INTEGER, plannm TEXT, pnum INTEGER);
-- Plans for the calculators (plan information, backdating): 14 and 75 allow backdating, 163
-- (single-premium annuity) does not. 14 and 75 also quote in the premium calculator, from the
-- Rates and bonus rows of premium.sql; their ages and terms are those rows'.
INSERT INTO plan (id, plno, plannm, po_term, pr_term, isloyalty, wdab, term_rider, ci_rider, pw_benefit, termmin, termmax, rtermmin, rtermmax, samin, samax, sa_multi, rprmceas, valmod, minage, maxage, matage) VALUES
(14, 14, 'Endowment Assurance', 0, 0, '0', 'Yes', 'No', 'No', 'No', 16, 17, 16, 17, 50000, 0, 5000, 70, 'YHQMS', 35, 36, 75),
(75, 75, 'Money Back 20 Years', 20, 20, '0', 'Yes', 'No', 'No', 'No', 20, 20, 20, 20, 50000, 0, 5000, 70, 'YHQMS', 30, 31, 65),
(163, 163, 'Jeevan Akshay-V', 0, 1, 'No', 'No', 'No', 'No', 'No', 0, 0, 0, 0, 100000, 0, 1000, 0, 'G', 40, 79, 0);
INSERT INTO planname (plno, plannm, pnum) VALUES
(14, '014-Endowment Assurance', 14),
(75, '075-Money Back 20 Years', 75),
(163, '163-Jeevan Akshay-V', 163);
