-- The spelling game's words: the English word to spell, its Hindi word and its picture in assets/<category>/.
CREATE TABLE GameData (category TEXT NOT NULL, word TEXT NOT NULL, word_marathi TEXT NOT NULL, image TEXT NOT NULL);
INSERT INTO GameData (category, word, word_marathi, image) VALUES
  ('animal', 'CAT', 'बिल्ली', '1_cat.png'),
  ('animal', 'DOG', 'कुत्ता', '2_dog.png'),
  ('animal', 'COW', 'गाय', '3_cow.png'),
  ('animal', 'LION', 'शेर', '4_lion.png');
INSERT INTO GameData (category, word, word_marathi, image) VALUES
  ('bird', 'CROW', 'कौआ', '1_crow.png'),
  ('bird', 'DUCK', 'बत्तख', '2_duck.png'),
  ('bird', 'HEN', 'मुर्गी', '3_hen.png'),
  ('bird', 'OWL', 'उल्लू', '4_owl.png');
INSERT INTO GameData (category, word, word_marathi, image) VALUES
  ('fruit', 'APPLE', 'सेब', '1_apple.png'),
  ('fruit', 'MANGO', 'आम', '2_mango.png'),
  ('fruit', 'BANANA', 'केला', '3_banana.png'),
  ('fruit', 'GRAPES', 'अंगूर', '4_grapes.png');
INSERT INTO GameData (category, word, word_marathi, image) VALUES
  ('flower', 'ROSE', 'गुलाब', '1_rose.png'),
  ('flower', 'LOTUS', 'कमल', '2_lotus.png'),
  ('flower', 'LILY', 'लिली', '3_lily.png'),
  ('flower', 'JASMINE', 'चमेली', '4_jasmine.png');
INSERT INTO GameData (category, word, word_marathi, image) VALUES
  ('vegetable', 'ONION', 'प्याज', '1_onion.png'),
  ('vegetable', 'POTATO', 'आलू', '2_potato.png'),
  ('vegetable', 'TOMATO', 'टमाटर', '3_tomato.png'),
  ('vegetable', 'CARROT', 'गाजर', '4_carrot.png');
INSERT INTO GameData (category, word, word_marathi, image) VALUES
  ('vehicle', 'BUS', 'बस', '1_bus.png'),
  ('vehicle', 'CAR', 'कार', '2_car.png'),
  ('vehicle', 'TRAIN', 'रेलगाड़ी', '3_train.png'),
  ('vehicle', 'BOAT', 'नाव', '4_boat.png');
INSERT INTO GameData (category, word, word_marathi, image) VALUES
  ('bodyparts', 'EYE', 'आँख', '1_eye.png'),
  ('bodyparts', 'EAR', 'कान', '2_ear.png'),
  ('bodyparts', 'NOSE', 'नाक', '3_nose.png'),
  ('bodyparts', 'HAND', 'हाथ', '4_hand.png');
INSERT INTO GameData (category, word, word_marathi, image) VALUES
  ('misc', 'DOCTOR', 'डॉक्टर', '1_doctor.png'),
  ('misc', 'TEACHER', 'शिक्षक', '2_teacher.png'),
  ('misc', 'FARMER', 'किसान', '3_farmer.png'),
  ('misc', 'PILOT', 'पायलट', '4_pilot.png');
